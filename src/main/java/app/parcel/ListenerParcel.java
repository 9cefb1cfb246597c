/*
 * Carries a flag, an app event listener and a second binder through a Parcel. The constructor
 * turns the listener's raw binder into an AppEventCallback, and writeToParcel turns it back into a
 * binder as field 2 between the flag and the second binder.
 */
package app.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import adevents.AppEventCallback;
import adevents.AppEventCallbackProxy;
import adevents.AppEventCallbackStub;

import parcelio.ParcelWriter;

import safeparcel.ParcelableBase;

/**
 * Parcelable holding a flag, an app event listener and a binder.
 */
public final class ListenerParcel extends ParcelableBase {

    public final boolean enabled;
    public final AppEventCallback listener;
    public final IBinder binder;

    public static final Parcelable.Creator<ListenerParcel> CREATOR =
            new androidx.activity.result.a_2(10);

    public ListenerParcel(boolean z, IBinder iBinder, IBinder iBinder2) {
        this.enabled = z;
        AppEventCallback callback = null;
        // A null binder leaves listener null. Otherwise a same-process object that implements
        // AppEventCallback is used directly, and any other binder is wrapped in an
        // AppEventCallbackProxy.
        if (iBinder != null) {
            int stubFlag = AppEventCallbackStub.flag;
            IInterface iInterface =
                    iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            callback = iInterface instanceof AppEventCallback ? (AppEventCallback) iInterface
                    : new AppEventCallbackProxy(iBinder);
        }
        this.listener = callback;
        this.binder = iBinder2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        IInterface iInterface = this.listener;
        // A null listener is written as a null binder rather than calling asBinder on it.
        ParcelWriter.writeBinder(parcel, 2, iInterface == null ? null : iInterface.asBinder());
        ParcelWriter.writeBinder(parcel, 3, this.binder);
        ParcelWriter.finishObject(parcel, start);
    }

}
