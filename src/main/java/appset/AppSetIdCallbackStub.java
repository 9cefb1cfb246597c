/*
 * Receives the remote app set ID reply through Binder transactions. onTransact hands every call to
 * dispatchTransaction, which for code 1 reads a status and an optional info parcel and completes
 * the task with a result or an exception. It casts itself to AppSetIdCallbackImpl to reach that
 * task, so it only works through that subclass.
 */
package appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import appsetid.AppSetIdInfo;
import appsetid.AppSetIdInfoParcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.play_billing.J_2;

import app.task.TaskCompletionSource;

public abstract class AppSetIdCallbackStub extends Binder implements IInterface {
	public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		boolean hasStatus = true;
		boolean isSuccess = false;
		// Codes above 16777215 go to Binder's own handling first; smaller codes must carry this
		// interface's descriptor, or enforceInterface throws.
		if (code > 16777215) {
			if (super.onTransact(code, data, reply, flags)) {
				return true;
			}
		} else {
			data.enforceInterface(getInterfaceDescriptor());
		}
		if (code == 1) {
			Parcelable.Creator<Status> statusCreator = Status.CREATOR;
			int marker = ParcelHelper.marker;
			// each parcelable is preceded by a presence flag
			Status status = data.readInt() == 0 ? null : statusCreator.createFromParcel(data);
			Parcelable.Creator<AppSetIdInfoParcel> infoCreator = AppSetIdInfoParcel.CREATOR;
			AppSetIdInfoParcel result = data.readInt() == 0 ? null : infoCreator.createFromParcel(data);
			AppSetIdCallbackImpl impl = (AppSetIdCallbackImpl) this;
			AppSetIdInfo info = null;
			if (result != null) {
				info = new AppSetIdInfo(result.id, result.scope);
			}
			int statusCode = status.q;
			// When statusCode is zero or below, the task gets info, which stays null if the reply
			// carried no info parcel; otherwise the task fails with whatever J_2.m returns for the
			// status.
			if (statusCode <= 0) {
				isSuccess = true;
			}
			TaskCompletionSource callback = impl.callback;
			if (!isSuccess) {
				callback.setException(J_2.m(status));
			} else {
				callback.setResult(info);
			}
		} else {
			// Any code other than 1 is reported as not handled.
			hasStatus = false;
		}
		return hasStatus;
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		return dispatchTransaction(code, data, reply, flags);
	}
}
