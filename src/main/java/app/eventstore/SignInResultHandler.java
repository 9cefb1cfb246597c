/*
 * Turns the result of a sign-in activity into either a signed-in state followed by a sign-in
 * attempt, or an error dialog. The four constructor values are kept as Object and cast only when
 * the result arrives, so a wrong type surfaces then as ClassCastException. The account and status
 * are read from the result intent's extras and wrapped in a GoogleSignInResult, whose status code
 * picks the branch.
 */
package app.eventstore;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;
import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.fragments.SettingsFragment;

import app.game.state.GameStatsStore;
import app.savedgame.SavedGameRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * SettingsFragment's Google sign-in result callback.
 */
public final class SignInResultHandler implements
    ActivityResultCallback
{
    public final Object owner, progressBar, client, statsStore;
    public SignInResultHandler(Object owner, Object progressBar, Object client, Object statsStore) {
        this.owner = owner;
        this.progressBar = progressBar;
        this.client = client;
        this.statsStore = statsStore;
    }
    @Override
    public final void onActivityResult(Object result) {
        SettingsFragment settingsFragment = ((SettingsFragment) owner);
        ProgressBar pbLoadingCircle = ((ProgressBar) progressBar);
        SavedGameRepository savedGamesClient = ((SavedGameRepository) client);
        GameStatsStore preferences = ((GameStatsStore) statsStore);
        ActivityResult actResult = (ActivityResult) result;

        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(savedGamesClient, "$savedGamesClient");
        Intrinsics.checkNotNullParameter(preferences, "$preferences");
        Intrinsics.checkNotNullParameter(actResult, "actResult");
        // Any result other than OK is ignored with no feedback.
        if (actResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = actResult.getData();
            // An OK result without data throws here rather than being treated as a failure.
            Intrinsics.checkNotNull(intent);
            Status fallbackStatus = Status.RESULT_INTERNAL_ERROR;
            Status tokenStatus = (Status) intent.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount account = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
            // With no account, the status extra is used if present, else RESULT_INTERNAL_ERROR;
            // any account means RESULT_SUCCESS, whatever the status extra says.
            GoogleSignInResult signInResult = (account == null)
                ? new GoogleSignInResult(null, tokenStatus != null ? tokenStatus : fallbackStatus)
                : new GoogleSignInResult(account, Status.RESULT_SUCCESS);
            Status status = signInResult.getStatus();
            // Codes of zero or below count as success, and RESULT_SUCCESS has code 0, so a
            // returned account always takes this branch.
            if (status.getStatusCode() <= 0) {
                settingsFragment.showSignedInState();
                // The progress bar is checked for null only after the signed-in state has been
                // shown.
                Intrinsics.checkNotNullExpressionValue(pbLoadingCircle, "pbLoadingCircle");
                settingsFragment.attemptSignIn(pbLoadingCircle, savedGamesClient, preferences);
            }
            else {
                String statusMessage = status.getStatusMessage();
                // For example, an intent with neither extra gives RESULT_INTERNAL_ERROR, code 8,
                // and unless that status carries a message the dialog shows the failure string
                // formatted with 8.
                String message = statusMessage == null || statusMessage.length() == 0
                    ? settingsFragment.getString(R.string.result_signin_failure, Integer.valueOf(status.getStatusCode()))
                    : statusMessage;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(settingsFragment.requireContext());
                dialogBuilder.setMessage(message);
                // The OK button has no listener and only closes the dialog.
                dialogBuilder.setNeutralButton(android.R.string.ok, null);
                dialogBuilder.show();
            }
        }
    }
}
