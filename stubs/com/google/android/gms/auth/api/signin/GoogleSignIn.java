// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google Sign-In, not served by any
// registry here). The account signed in on this device is kept in the preferences file below, so the
// last signed-in player is returned until sign-out forgets it.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class GoogleSignIn {
    static final String STORE = "com.google.android.gms.signin";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            return null;
        }
        Set<Scope> scopes = new HashSet<>();
        for (String uri : prefs.getStringSet("scopes", new HashSet<>())) {
            scopes.add(new Scope(uri));
        }
        return new GoogleSignInAccount(id, prefs.getString("name", null), scopes);
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null && account.getGrantedScopes().containsAll(Arrays.asList(scopes));
    }

    /** Signs in the one local player of this device with the given scopes. */
    static GoogleSignInAccount signIn(Context context, Set<Scope> scopes) {
        Set<String> uris = new HashSet<>();
        for (Scope scope : scopes) {
            uris.add(scope.getScopeUri());
        }
        context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit()
                .putString("id", "local_player").putString("name", "Player").putStringSet("scopes", uris).apply();
        return getLastSignedInAccount(context);
    }
}
