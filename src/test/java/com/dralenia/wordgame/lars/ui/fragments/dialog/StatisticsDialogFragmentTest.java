/*
 * Checks the statistics dialog opened from the main menu under Robolectric. One test seeds the
 * stats store before launch, then reads back the four figures and the widths of the distribution
 * bars. The other test taps the dialog's buttons before and after a sign-in and checks the toast
 * and the text extras of the started activities. The open helper keeps the activity in a field,
 * which the second test needs to read the started activities.
 */
package com.dralenia.wordgame.lars.ui.fragments.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.game.state.GameStatsStore;
import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.MainActivity;
import com.google.android.gms.auth.api.signin.SignInHubActivity;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The statistics dialog as the main menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsDialogFragmentTest {

    /**
     * Seeding the store through this context before open() is what lets the launched app show the
     * seeded values.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private MainActivity activity;

    /** Starts the app and taps the main menu's statistics button. */
    private Dialog open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms that the raw id belongs to the statistics button, by its content description,
        // before clicking it.
        assertEquals(context.getString(R.string.menu_statistics), activity.findViewById(2131230822).getContentDescription());
        activity.findViewById(2131230822).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns whichever dialog was shown last, so this relies on the statistics dialog being
        // the latest one.
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the value beside a label, or "hidden" when it has no room on screen. */
    private static String valueBeside(Dialog dialog, int label, int index) {
        TextView value = (TextView) ((ViewGroup) dialog.findViewById(label).getParent()).getChildAt(index);
        // The index picks which child of the label's parent holds the value; a zero width is taken
        // as no room on screen.
        return value.getWidth() > 0 ? value.getText().toString() : "hidden";
    }

    @Test
    public void showsTheStoredStatisticsAndDistributionBars() {
        GameStatsStore store = new GameStatsStore(context);
        store.setGamesPlayed(4);
        store.setGamesWon(3);
        store.setCurrentStreak(2);
        store.setMaxStreak(3);
        // Seven slots, with one game in slot 1 and two in slot 2; every other count is zero.
        store.setRowDistribution(new ArrayList<>(Arrays.asList(0, 1, 2, 0, 0, 0, 0)));

        Dialog dialog = open();

        assertEquals("4", valueBeside(dialog, R.id.statistics_played_label, 0));
        // 3 won of 4 played gives 3 / 4 = 75%.
        assertEquals("75%", valueBeside(dialog, R.id.statistics_win_rate_label, 0));
        assertEquals("2", valueBeside(dialog, R.id.statistics_current_streak_label, 0));
        assertEquals("3", valueBeside(dialog, R.id.statistics_max_streak_label, 0));
        int full = dialog.findViewById(R.id.score_distribution_container).getMeasuredWidth();
        // The bar of the largest count, 2, spans the container's full measured width.
        assertEquals(full, dialog.findViewById(R.id.score_distribution_two).getLayoutParams().width);
        // A count of 1 is half the largest, so its bar is half the width with integer division;
        // for example, a 301-pixel container gives 150.
        assertEquals(full / 2, dialog.findViewById(R.id.score_distribution_one).getLayoutParams().width);
        // A zero count still gets a fixed 8-pixel bar rather than none.
        assertEquals(8, dialog.findViewById(R.id.score_distribution_zero).getLayoutParams().width);
        // Index 1 here, not 0 as above, because the count beside this label sits second in its
        // parent.
        assertEquals("2", valueBeside(dialog, R.id.statistics_label_2, 1));
    }

    @Test
    public void leaderboardAndAchievementsOpenOnceSignedIn() {
        Dialog dialog = open();
        dialog.findViewById(R.id.statistics_button_share).performClick();
        // Before the sign-in, the share button only shows a toast with the text of that raw string
        // id.
        assertEquals(context.getString(2131820900), ShadowToast.getTextOfLatestToast());

        // The player signs in on the stand-in's sign-in screen.
        Robolectric.buildActivity(SignInHubActivity.class,
                new Intent().putParcelableArrayListExtra("scopes", new ArrayList<>())).create();
        // Once the sign-in activity has been created, the same button starts an activity for
        // result whose text extra begins with Leaderboard.
        dialog.findViewById(R.id.statistics_button_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("text").startsWith("Leaderboard"));
        dialog.findViewById(R.id.statistics_button_new_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivityForResult hands out each started activity once, so this one is the
        // new-game button's, whose text begins with Achievements.
        assertTrue(shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("text").startsWith("Achievements"));
    }
}
