/*
 * Opens the Play Games leaderboard (mode 0) or the achievements screen (any other mode) from the
 * statistics dialog. Both paths first require a last signed-in Google account, and show a
 * not-signed-in toast if there is none. Otherwise they ask the matching Games client for its
 * intent. When that task succeeds, it is handed on the main thread through a CallbackForwarder to
 * an ActivityIntentLauncher bound to the fragment's activity. The two paths differ only in the
 * client used and the first argument given to the forwarder and the launcher.
 */
package app.shop;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dralenia.wordgame.lars.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.dralenia.wordgame.lars.ui.fragments.dialog.StatisticsDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import app.savedgame.ActivityIntentLauncher;
import app.savedgame.CallbackForwarder;

import java.util.Arrays;
import java.util.HashSet;

public final class StatisticsClickListener implements View.OnClickListener {
    public final StatisticsDialogFragment fragment;
    public final int mode;

    public StatisticsClickListener(StatisticsDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private final void showLeaderboard() {
        StatisticsDialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context ctx = fragment.requireContext();
        FragmentActivity activity = fragment.requireActivity();
        GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(ctx);
        // The required scope set is empty, so containsAll is always true; only a null account
        // leads to the toast.
        if (googleSignInAccount == null || !new HashSet(googleSignInAccount.getGrantedScopes()).containsAll(new HashSet(Arrays.asList(new Scope[0])))) {
            Toast.makeText(ctx, R.string.statistics_not_signed_in, Toast.LENGTH_LONG).show();
            return;
        }
        // The account is fetched again and asserted non-null; the check above has already returned
        // when it was null.
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(ctx);
        Intrinsics.checkNotNull(signedInAccount);
        LeaderboardsClient leaderboardsClient = Games.getLeaderboardsClient(ctx, signedInAccount);
        // The leaderboard id comes from a string resource rather than from code.
        String leaderboardId = ctx.getString(R.string.leaderboard_streak);
        Task task = leaderboardsClient.getLeaderboardIntent(leaderboardId);
        CallbackForwarder listener = new CallbackForwarder(1, new ActivityIntentLauncher(activity, 1));
        // MAIN_THREAD runs the success listener on the UI thread, where the activity launch takes
        // place.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    private final void showAchievements() {
        StatisticsDialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context ctx = fragment.requireContext();
        FragmentActivity activity = fragment.requireActivity();
        GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(ctx);
        if (googleSignInAccount == null || !new HashSet(googleSignInAccount.getGrantedScopes()).containsAll(new HashSet(Arrays.asList(new Scope[0])))) {
            Toast.makeText(ctx, R.string.statistics_not_signed_in, Toast.LENGTH_LONG).show();
            return;
        }
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(ctx);
        Intrinsics.checkNotNull(signedInAccount);
        AchievementsClient achievementsClient = Games.getAchievementsClient(ctx, signedInAccount);
        Task task = achievementsClient.getAchievementsIntent();
        CallbackForwarder listener = new CallbackForwarder(0, new ActivityIntentLauncher(activity, 0));
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                showLeaderboard();
                break;
            // Any mode other than 0, including negatives, opens achievements.
            default:
                showAchievements();
                break;
        }
    }
}
