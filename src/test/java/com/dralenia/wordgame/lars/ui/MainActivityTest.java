/*
 * Robolectric tests that launch MainActivity through its full lifecycle and check four things:
 * what it reads from and writes to shared preferences, the menu views it shows, the permission
 * request it makes and the reminder alarm it queues. The tests share only the application context,
 * so anything written before start() is what the activity reads. The reminder tests follow a
 * queued alarm's PendingIntent to AlarmReceiver and then to a posted notification. They also check
 * that BootReceiver alone puts an alarm back in the AlarmManager queue.
 */
package com.dralenia.wordgame.lars.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import app.board.ShareGameBoard;
import app.game.state.GameStatsStore;
import app.storage.GameStorage;
import com.dralenia.wordgame.lars.external.alarm.AlarmReceiver;
import com.dralenia.wordgame.lars.external.alarm.BootReceiver;
import extensions.ResultsKt;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import wordgame.board.LetterCell;
import wordgame.board.LetterState;

/** The start: MainActivity as Android launches it, its main menu and the reminders. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The Robolectric application, whose preferences and stores are the same ones the launched
     * activity reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Creates, starts and resumes the activity, then runs every queued main-looper task, so work
     * posted during launch has finished before any assertion.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startShowsTheMainMenuWithTheStoredCoins() {
        // The coin count is read back from a fresh store rather than assumed, so the test does not
        // depend on how GameStatsStore turns a score into coins.
        new GameStatsStore(app).addScore(7);
        int coins = new GameStatsStore(app).getCoins();
        // Stored value 1 must give MODE_NIGHT_YES once the activity has launched.
        app.getSharedPreferences("GLOBAL", 0).edit().putInt("DARK_MODE_KEY", 1).apply();
        MainActivity activity = start();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The default night mode is static, process-wide state, so it is reset here to keep it
        // from carrying into later tests in the same JVM.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // The default of true means a key the launch never wrote fails this assertion, so launch
        // must store false explicitly.
        assertFalse(app.getSharedPreferences("ADS", 0).getBoolean("EEA_KEY", true));
        TextView coinView = activity.findViewById(2131231335);
        assertTrue(coinView.getText().toString().contains(String.valueOf(coins)));

        // Coins bought while the menu shows reach its label with the purchase result.
        new GameStatsStore(app).addScore(50);
        // The purchase result is published to the running activity, and the label must refresh
        // from the store after the looper runs; the assertion expects the 50-point score to add
        // exactly 50 coins.
        ResultsKt.publishResult(activity, "PURCHASED_KEY");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(coinView.getText().toString().contains(String.valueOf(coins + 50)));
    }

    @Test
    public void aSolvedDailyBoardTurnsItsTileSolved() {
        // Builds a board with one row of five locked CORRECT cells whose letters equal the answer,
        // then runs onSubmitStarted before launch, so the menu starts with that solved state.
        ShareGameBoard board = new ShareGameBoard(new GameStorage(app), "en", 5, false);
        for (char c : "about".toCharArray()) {
            LetterCell cell = new LetterCell();
            cell.setLetter(c);
            cell.setState(LetterState.CORRECT);
            cell.locked = true;
            board.guesses.add(cell);
        }
        board.setAnswer("about");
        board.onSubmitStarted();
        MainActivity activity = start();
        // Compares the drawable resource ids the two tiles' backgrounds were created from; only
        // the first tile's board was solved, so the expected ids differ.
        assertEquals(2131165407, shadowOf(activity.findViewById(2131230813).getBackground()).getCreatedFromResId());
        assertEquals(2131165406, shadowOf(activity.findViewById(2131230815).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theThirdLaunchAsksForTheNotificationPermission() {
        // A stored count of 2 makes this launch the third, the one on which the permission request
        // is expected.
        app.getSharedPreferences("APPRATER", 0).edit().putInt("TIMES_LAUNCHED_KEY", 2).apply();
        MainActivity activity = start();
        // Robolectric records the last requestPermissions call; its permission array must include
        // POST_NOTIFICATIONS.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.POST_NOTIFICATIONS"));
    }

    @Test
    public void resumeSchedulesTheReminderAndTheAlarmPostsIt() {
        // Without the permission the first launch turns reminders off.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Launch runs onResume, which is expected to queue the reminder alarm.
        start();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // getNextScheduledAlarm returns the earliest queued alarm, or null when none is queued,
        // hence the assertNotNull.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // The PendingIntent's saved intent is taken back so the receiver can be called with the
        // exact intent the alarm would deliver.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());

        // Calls the receiver directly instead of dispatching a broadcast, so the notification
        // exists as soon as the call returns.
        new AlarmReceiver().onReceive(app, fired);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The lookup uses a null tag and id 112233; if these do not match what AlarmReceiver
        // posts, it returns null and the next line throws.
        Notification posted = shadowOf(notifications).getNotification(null, 112233);
        assertEquals(app.getString(2131820777), posted.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void theReminderIsScheduledAgainAfterABoot() {
        // BOOT_COMPLETED goes straight to BootReceiver with no activity launched, so any queued
        // alarm can only come from the receiver.
        new BootReceiver().onReceive(app, new Intent("android.intent.action.BOOT_COMPLETED"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
    }
}
