package app.eventstore;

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
    public final Object owner, input, client, extra;
    public SignInResultHandler(Object o, Object anon, Object cln, Object in) {
        owner = o;
        input = anon;
        client = cln;
        extra = in;
    }
    @Override
    public final void onActivityResult(Object obj) {
        SettingsFragment settingsFragment = ((SettingsFragment) owner);
        ProgressBar pbLoadingCircle = ((ProgressBar) input);
        SavedGameRepository savedGamesClient = ((SavedGameRepository) client);
        GameStatsStore preferences = ((GameStatsStore) extra);
        ActivityResult actResult = (ActivityResult) obj;

        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(savedGamesClient, "$savedGamesClient");
        Intrinsics.checkNotNullParameter(preferences, "$preferences");
        Intrinsics.checkNotNullParameter(actResult, "actResult");
        // -1 is the OK result code; any other result is ignored with no feedback.
        if (actResult.getResultCode() == -1) {
            Intent intent = actResult.getData();
            Intrinsics.checkNotNull(intent);
            Status fallbackStatus = Status.RESULT_INTERNAL_ERROR;
            Status tokenStatus = (Status) intent.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount account = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
            // With no account, the status from the intent is used, or fallbackStatus if that is
            // absent.
            GoogleSignInResult signInResult = (account == null)
                ? new GoogleSignInResult(null, tokenStatus != null ? tokenStatus : fallbackStatus)
                : new GoogleSignInResult(account, Status.RESULT_SUCCESS);
            Status status = signInResult.getStatus();
            // A status code of 0 or below counts as success.
            if (status.getStatusCode() <= 0) {
                settingsFragment.showSignedInState();
                Intrinsics.checkNotNullExpressionValue(pbLoadingCircle, "pbLoadingCircle");
                settingsFragment.attemptSignIn(pbLoadingCircle, savedGamesClient, preferences);
            }
            else {
                String statusMessage = status.getStatusMessage();
                // An empty or missing message falls back to a text built from the numeric code.
                String string = statusMessage == null || statusMessage.length() == 0
                    ? settingsFragment.getString(R.string.result_signin_failure, Integer.valueOf(status.getStatusCode()))
                    : statusMessage;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(settingsFragment.requireContext());
                alertDialog.setMessage(string);
                alertDialog.setNeutralButton(android.R.string.ok, null);
                alertDialog.show();
            }
        }
    }
}
