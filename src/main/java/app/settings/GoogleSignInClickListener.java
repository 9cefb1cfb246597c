/*
 * Toggles Google sign-in from a settings button. When the helper reports a signed-in account, it
 * signs out with the default games options. Once that task completes on the main thread, it runs a
 * FragmentCallback built with code 3 and the settings fragment. When signed out, and only if the
 * helper's availability check passes for the fragment's activity, it builds a sign-in intent with
 * an added scope. It hands that intent to the activity result launcher, so the sign-in result
 * returns through whoever registered the launcher.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import app.dispatch.FragmentCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.dralenia.wordgame.lars.ui.fragments.SettingsFragment;

import app.savedgame.GoogleSignInHelper;

public final class GoogleSignInClickListener implements View.OnClickListener {

    public final GoogleSignInHelper playGamesClient;
    public final ActivityResultLauncher activityResultLauncher;
    public final SettingsFragment fragment;

    public GoogleSignInClickListener(GoogleSignInHelper playGamesServicesClient, ActivityResultLauncher activityResultLauncher, SettingsFragment settingsFragment) {
        this.playGamesClient = playGamesServicesClient;
        this.activityResultLauncher = activityResultLauncher;
        this.fragment = settingsFragment;
    }

        @Override
        public final void onClick(View view) {
            boolean signedIn = playGamesClient.isSignedIn();
            // Both GoogleSignIn clients are built from the helper's context, not the fragment's.
            Context context = playGamesClient.context;
            if (signedIn) {
                // The callback is created before signing out so the completion lambda can capture
                // it. It runs whether the sign-out succeeded or failed, because
                // addOnCompleteListener fires on either outcome.
                FragmentCallback callback = new FragmentCallback(3, fragment);
                Task signOutTask = GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
                signOutTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, task -> callback.invoke());
            } else if (GoogleSignInHelper.checkAvailable(fragment.requireActivity(), true)) {
                // copy of the default games options with the Drive app-data scope added
                GoogleSignInOptions options = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
                Scope scope = new Scope("https://www.googleapis.com/auth/drive.appdata");
                Intent intent = GoogleSignIn.getClient(context,
                        new GoogleSignInOptions.Builder(options).requestScopes(scope).build()).getSignInIntent();
                activityResultLauncher.launch(intent);
            }
        }
}
