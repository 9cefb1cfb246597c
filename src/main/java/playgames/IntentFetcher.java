/*
 * Remote call that fetches an Intent from the games service, used through the single shared
 * instance. accept casts its request to a GamesClientImpl and its second argument to a
 * TaskCompletionSource. It sends transaction 9005, reads an Intent from the reply, recycles the
 * parcel and completes the task with the Intent.
 */
package playgames;

import android.content.Intent;
import android.os.Parcel;

import api.ApiException;

import app.task.TaskCompletionSource;

import calls.RemoteCall;

import com.google.android.gms.common.api.Status;

import gamesclient.GamesClientImpl;
import gamesclient.GamesServiceProxy;

import remote.RemoteClient;

import status.StatusCodes;

public final class IntentFetcher implements RemoteCall {
    public static final IntentFetcher instance = new IntentFetcher();
    @Override
    public final void accept(final Object request, final Object completionSource) {
        final RemoteClient client = (GamesClientImpl) request;
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        try {
            GamesServiceProxy service = (GamesServiceProxy) client.getService();
            Parcel parcel = service.transact(service.obtainData(), 9005);
            Intent intent = (Intent) ParcelHelper.read(parcel, Intent.CREATOR);
            parcel.recycle();

            source.setResult(intent);
        } catch (SecurityException e) {
            if (source != null) {
                source.setException(new ApiException(new Status(4, StatusCodes.getStatusCodeString(4), null, null)));
            }
        }
    }
}
