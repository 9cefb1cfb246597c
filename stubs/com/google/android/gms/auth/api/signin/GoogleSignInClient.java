// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google Sign-In, not served
// by any registry here): its sign-in intent opens the local sign-in screen; sign-out forgets the
// player.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class)
                .putParcelableArrayListExtra("scopes", new ArrayList<Scope>(options.scopes));
    }

    public Task<Void> signOut() {
        context.getSharedPreferences(GoogleSignIn.STORE, Context.MODE_PRIVATE).edit().clear().apply();
        // The task here is already complete; the library's sign-out finishes later.
        return Tasks.forResult(null);
    }
}
