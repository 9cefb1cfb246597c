/*
 * Holds a response code and debug message and offers them either as a BillingResult or as
 * arguments of a remote call. accept casts its first argument to GamesClientImpl and gets that
 * client's service and connection hint. It writes the arguments into a parcel and sends it with
 * transaction code 5025. A SecurityException during this is caught and ignored.
 */
package billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import games.ConnectionState;
import games.GamesClientImpl;
import games.GamesService;
import playgames.GamesIntents;
import remote.RemoteCall;

import com.google.android.gms.internal.ads.k0_2;

public final class ServiceCall implements RemoteCall {
    public String debugMessage;
    public int responseCode;

    public final BillingResult toResult() {
        BillingResult billingResult = new BillingResult();
        billingResult.responseCode = this.responseCode;
        billingResult.debugMessage = this.debugMessage;
        return billingResult;
    }

    @Override
    public final void accept(Object obj, Object taskCompletionSource) {
        GamesClientImpl clientImpl = (GamesClientImpl) obj;
        ConnectionState connectionInfo = clientImpl.connectionState;
        try {
            GamesService yClient = (GamesService) clientImpl.getService();
            k0_2 connectionHint = connectionInfo.hint;
            IBinder boundClient = (IBinder) connectionHint.g;
            Bundle args = connectionHint.a();
            Parcel argsParcel = yClient.obtainParcel();
            // The order of these writes sets the layout the receiving side reads, so reordering or
            // dropping one changes what is sent.
            GamesIntents.writeStrongInterface(argsParcel, null);
            argsParcel.writeString(this.debugMessage);
            argsParcel.writeInt(this.responseCode);
            argsParcel.writeStrongBinder(boundClient);
            GamesIntents.writeParcelable(argsParcel, args);
            yClient.transact(argsParcel, 5025);
        } catch (SecurityException e) {
        }
    }
}
