/*
 * Wraps the Google sign-in state for one context. The static availability check tests Play
 * services and may show an error dialog. isSignedIn, built on getAccount, is the guard that the
 * repository and notifier classes check before they build Games clients with that account.
 */
package app.savedgame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Scope;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.HashSet;

public final class GoogleSignInHelper {
    /**
     * Context used for the last-signed-in lookup; other classes in this package read it to build
     * Games clients and to load string resources.
     */
    public final Context context;

    public GoogleSignInHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }



    /**
     * Returns true only when the availability check reports SUCCESS. For SERVICE_MISSING,
     * SERVICE_VERSION_UPDATE_REQUIRED, SERVICE_DISABLED and SERVICE_INVALID it may also show a
     * dialog with request code 4848, and it still returns false.
     */
    public static boolean checkAvailable(Activity activity, boolean showDialogIfPossible) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int errorCode = googleApiAvailability.isGooglePlayServicesAvailable(activity, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (errorCode != ConnectionResult.SUCCESS) {
            if ((errorCode == ConnectionResult.SERVICE_MISSING || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED || errorCode == ConnectionResult.SERVICE_DISABLED || errorCode == ConnectionResult.SERVICE_INVALID) && showDialogIfPossible) {
                Dialog errorDialog = googleApiAvailability.getErrorDialog(activity, errorCode, 4848, null);
                // Throws if Play services returns no dialog for this error code, so a null dialog
                // is never shown.
                Intrinsics.checkNotNull(errorDialog);
                errorDialog.show();
            }
            return false;
        }
        return true;
    }

    public final boolean isSignedIn() {
        GoogleSignInAccount account = getAccount();
        if (account == null) return false;
        // No scopes are required, so containsAll on the empty set is true and the result depends
        // only on whether an account exists; adding scopes here would also demand that they were
        // granted.
        Scope[] requiredScopes = new Scope[0];
        HashSet set = new HashSet();
        Collections.addAll(set, requiredScopes);
        return new HashSet(account.getGrantedScopes()).containsAll(set);
    }

    public final GoogleSignInAccount getAccount() {
        // The result may be null, which callers check through isSignedIn.
        return GoogleSignIn.getLastSignedInAccount(context);
    }
}
