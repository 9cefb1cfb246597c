package app.savedgame;

import I1.l_2;

import J1.i_2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import i2.D_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GoogleSignInHelper {
    public final Context context;

    public GoogleSignInHelper(Context context) {
        D_2.g("context", context);
        this.context = context;
    }



    /**
     * Returns true only when the availability check reports 0. For codes 1, 2, 3 and 9 it may also
     * show a dialog with request code 4848, and it still returns false.
     */
    public static boolean checkAvailable(Activity activity, boolean showDialogIfPossible) {
        D_2.g("activity", activity);
        J1.e_2 googleApiAvailability = J1.e_2.d;
        int errorCode = googleApiAvailability.c(activity, J1.f_2.a);
        if (errorCode != 0) {
            AtomicBoolean atomicBoolean = i_2.a;
            if ((errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9) && showDialogIfPossible) {
                Dialog canDisplayPopupDialog = googleApiAvailability.d(activity, errorCode, 4848, null);
                D_2.d(canDisplayPopupDialog);
                canDisplayPopupDialog.show();
            }
            return false;
        }
        return true;
    }

    public final boolean hasScopes() {
        GoogleSignInAccount account = getAccount();
        if (account == null) return false;
        // The required-scope set is empty, so containsAll always succeeds. The method is therefore
        // true exactly when an account is present.
        Scope[] requiredScopes = new Scope[0];
        HashSet set = new HashSet();
        Collections.addAll(set, requiredScopes);
        return new HashSet(account.z).containsAll(set);
    }

    public final GoogleSignInAccount getAccount() {
        // Reads the stored account while holding that object's monitor. The result may be null,
        // which callers check through hasScopes.
        l_2 lastSignedInAccount = l_2.a(context);
        synchronized (lastSignedInAccount) {
            return lastSignedInAccount.b;
        }
    }
}
