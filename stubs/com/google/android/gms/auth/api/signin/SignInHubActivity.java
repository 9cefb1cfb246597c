// Stand-in for Google Sign-In's sign-in screen (internal.SignInHubActivity) (Google Sign-In, not
// served by any registry here): signs in the one local player with the asked scopes and returns the
// account and status as the real screen does.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashSet<Scope> scopes = new HashSet<>(getIntent().<Scope>getParcelableArrayListExtra("scopes"));
        GoogleSignInAccount account = GoogleSignIn.signIn(this, scopes);
        // Always succeeds; the real screen can be cancelled.
        setResult(RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        finish();
    }
}
