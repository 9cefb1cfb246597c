/*
 * Configures a ServiceClient that binds to the app set service. It supplies the service
 * descriptor, the start action, the features the service offers and the required version, and it
 * turns the connected IBinder into an AppSetServiceProxy for the inherited connection code.
 */
package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import appsetid.AppSetFeatures;

import client.ClientSettings;
import client.ServiceClient;

import common.Feature;

import connection.ConnectionCallbacks;
import connection.ConnectionFailedListener;

public final class AppSetServiceClient extends ServiceClient {
    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        // AppSetApiClient passes this same number to checkAvailability, so the two must stay
        // equal.
        return 212800000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        AppSetServiceProxy appSetServiceProxy = null;
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        // queryLocalInterface finds a local object only when the binder is in the same process.
        // Only an AppSetServiceProxy is reused; any other local interface, or none, leads to a new
        // proxy wrapping the binder.
        if (queryLocalInterface instanceof AppSetServiceProxy) {
            appSetServiceProxy = (AppSetServiceProxy) queryLocalInterface;
        } else {
            appSetServiceProxy = new AppSetServiceProxy(iBinder);
        }
        return appSetServiceProxy;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return AppSetFeatures.ALL_FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor string that createServiceInterface uses in its local lookup.
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean isSignedInRequired() {
        return true;
    }

    public AppSetServiceClient(Context context, Looper looper, int i, ClientSettings settings, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        super(context, looper, i, settings, callbacks, failedListener);
    }
}
