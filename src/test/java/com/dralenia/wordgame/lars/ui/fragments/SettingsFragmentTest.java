/*
 * Robolectric tests that launch MainActivity, tap the menu's settings entry and drive the settings
 * controls. They check the shared preferences, GameStatsStore values, alarms, started intents and
 * dialogs each control leaves behind. start() must run before click(), latestAlert() or
 * signInOrOut(), because it sets the activity, and close() destroys that activity after each test.
 * A sign-in result is fed back by building SignInHubActivity from the intent the screen started
 * and passing its result code and data to the activity.
 */
package com.dralenia.wordgame.lars.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import app.game.state.GameState;
import app.game.state.GameStatsStore;
import app.storage.GameStorage;
import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.MainActivity;
import com.google.android.gms.auth.api.signin.SignInHubActivity;
import java.time.Duration;
import java.util.Calendar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import wordgame.board.LetterCellList;

/** The settings screen as the main menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Kept so the After method can destroy the activity that start() launched.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** Starts the app and taps the main menu's settings button. */
    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        // Checking the content description first makes a wrong id fail with a clear message before
        // the click.
        assertEquals(context.getString(R.string.menu_settings), activity.findViewById(2131230820).getContentDescription());
        click(2131230820);
    }

    /** A theme change recreates every open activity; the screens of earlier tests are closed. */
    @After
    public void close() {
        controller.destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        // Each click drains the main looper so the work its listener posts has finished before any
        // assertion.
        activity.findViewById(id).performClick();
        idle();
    }

    private AlertDialog latestAlert() {
        // The cast requires the latest dialog to be an AppCompat AlertDialog; any other dialog
        // type throws ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the Play Games button; the stand-in's sign-in screen answers as the system would pass it back. */
    private void signInOrOut() {
        click(R.id.bSettingsLogin);
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        // When the tap starts no activity, as on the second call in playGamesSignInAndOut, there
        // is no result to pass back.
        if (signIn != null) {
            SignInHubActivity screen = Robolectric.buildActivity(SignInHubActivity.class, signIn).create().get();
            // receiveResult delivers the result to the activity through onActivityResult with the
            // request code of the original start.
            shadowOf(activity).receiveResult(signIn, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            idle();
        }
    }

    @Test
    public void themeChoiceIsShownStoredAndApplied() {
        // commit() stores value 0 before launch, and 0 must select the light button.
        context.getSharedPreferences("GLOBAL", 0).edit().putInt("DARK_MODE_KEY", 0).commit();
        start();
        RadioGroup themes = activity.findViewById(R.id.settings_theme_group);
        assertEquals(R.id.rbLight, themes.getCheckedRadioButtonId());

        click(R.id.rbDark);

        // Choosing dark must store 1 and switch the default night mode to MODE_NIGHT_YES straight
        // away.
        assertEquals(1, context.getSharedPreferences("GLOBAL", 0).getInt("DARK_MODE_KEY", -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void resetStatisticsKeepsCoinsAndEndlessGamesCanBeDeleted() {
        GameStatsStore store = new GameStatsStore(context);
        store.setCoins(120);
        store.setGamesPlayed(4);
        GameStorage storage = new GameStorage(context);
        // A six-letter endless game is saved first so that its cells file exists before the
        // delete.
        storage.saveGame(6, "endless_", new GameState(new LetterCellList(6), "planet", 2));
        start();

        // bSettingsTerms acts only after its dialog is confirmed, while bSettingsLicenses acts on
        // its own click. Afterwards the STATISTICS preferences are empty and games played reads 0,
        // but coins stay at 120 and the endless cells file is gone.
        click(R.id.bSettingsTerms);
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(R.id.bSettingsLicenses);

        assertTrue(context.getSharedPreferences("STATISTICS", 0).getAll().isEmpty());
        assertEquals(0, store.getGamesPlayed());
        assertEquals(120, store.getCoins());
        assertFalse(storage.cellsFileExists(6, "endless_"));
    }

    @Test
    public void openingTheScreenAsksForNoPermission() {
        // A later launch, without the permission: the reminder flag stays on.
        context.getSharedPreferences("APPRATER", 0).edit().putInt("TIMES_LAUNCHED_KEY", 4).commit();
        context.getSharedPreferences("GLOBAL", 0).edit().putBoolean("DAILY_NOTIFICATION_KEY", true).commit();
        start();

        // getLastRequestedPermission is null when no request was made, so opening settings on this
        // fifth launch must ask nothing.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(context.getSharedPreferences("GLOBAL", 0).getBoolean("DAILY_NOTIFICATION_KEY", false));
    }

    @Test
    public void switchesStoreTheirSettings() {
        start();
        View screen = activity.findViewById(R.id.settings_theme_group).getRootView();
        // Each switch is found by its label text and clicked once, and each click is expected to
        // turn it on from its default; get(0) throws if no view shows the label.
        for (int text : new int[] {R.string.settings_hard_mode, R.string.settings_simple_words,
                R.string.settings_color_blind, R.string.settings_confirm_boosts}) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            screen.findViewsWithText(found, context.getString(text), View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
            idle();
        }

        GameStatsStore store = new GameStatsStore(context);
        assertTrue(store.isHardModeEnabled());
        assertTrue(store.isSimpleWordsEnabled());
        assertTrue(store.isConfirmBoostsEnabled());
        assertTrue(context.getSharedPreferences("GLOBAL", 0).getBoolean("COLOR_BLIND_KEY", false));
    }

    @Test
    public void dailyReminderAsksForThePermissionAndTakesANewTime() {
        start();
        CompoundButton reminder = activity.findViewById(R.id.settings_notification_switch);
        assertFalse(reminder.isChecked());

        click(R.id.settings_notification_switch);
        // The request code is read back from the recorded request so the result goes out with the
        // same code the screen used.
        int request = shadowOf(activity).getLastRequestedPermission().requestCode;
        // The grant is set on the application first, so a later permission check agrees with the
        // result array, where 0 is PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        activity.onRequestPermissionsResult(request, new String[] {"android.permission.POST_NOTIFICATIONS"}, new int[] {0});
        idle();
        assertTrue(reminder.isChecked());
        assertTrue(new GameStatsStore(context).isDailyNotificationEnabled());

        // Once reminders are on, the time row is shown, and tapping it opens a TimePickerDialog.
        assertTrue(activity.findViewById(R.id.settings_overlay).isShown());
        click(R.id.settings_overlay);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 07:05 is entered, so the label must format hour 7 and minute 5, and the next alarm's
        // trigger time, read in the default zone, must fall at 07:05.
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        TextView time = (TextView) ((android.view.ViewGroup) activity.findViewById(R.id.settings_overlay)).getChildAt(0);
        assertEquals(context.getString(R.string.settings_notification_time, 7, 5), time.getText().toString());
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
    }

    @Test
    public void feedbackStorePagesLicensesAndNoConsentForm() {
        start();
        // The consent stand-in answers "not required", so there is no privacy-options form to offer.
        assertEquals(View.GONE, activity.findViewById(R.id.bSettingsChangeConsent).getVisibility());

        click(R.id.bSettingsShare);
        // The started intent is a chooser carrying the send intent in EXTRA_INTENT; the send
        // intent's selector has a mailto: URI, which limits resolution to apps that handle mail.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("mailto:", mail.getSelector().getDataString());

        click(R.id.tvSettingsFacebook);
        assertEquals("market://details?id=com.example.zahlenspiel2", shadowOf(activity).getNextStartedActivity().getDataString());
        click(R.id.ivSettingsEmail);
        assertEquals("market://details?id=com.example.circlereactiongame", shadowOf(activity).getNextStartedActivity().getDataString());

        click(R.id.bSettingsChangelog);
        WebView licenses = activity.findViewById(R.id.licenses_webview);
        // The changelog button must show the licenses page, loaded from the app's assets.
        assertEquals("file:///android_asset/licenses.html", shadowOf(licenses).getLastLoadedUrl());
    }

    @Test
    public void playGamesSignInAndOut() {
        start();
        TextView login = activity.findViewById(R.id.bSettingsLogin);
        // The sync button stays hidden until the player has signed in.
        assertEquals(View.GONE, activity.findViewById(R.id.bSettingsSync).getVisibility());

        signInOrOut();
        // The login label must switch to one string after sign-in and to another after sign-out,
        // and sync is visible only while signed in.
        assertEquals(context.getString(2131820852), login.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bSettingsSync).getVisibility());
        // Nothing is saved in the cloud yet.
        assertEquals(context.getString(R.string.saved_game_not_found), ShadowToast.getTextOfLatestToast());

        signInOrOut();
        assertEquals(context.getString(2131820850), login.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bSettingsSync).getVisibility());
    }

    @Test
    public void cloudSaveRestoresOrUploads() {
        start();
        signInOrOut();
        GameStatsStore store = new GameStatsStore(context);
        store.setCoins(40);  // uploads while signed in
        store.setGamesPlayed(3);  // kept on the device only
        // Idling lets the upload started by setCoins finish before the sync dialog opens.
        idle();

        click(R.id.bSettingsSync);
        AlertDialog dialog = latestAlert();
        // Both buttons start disabled; the test advances 1.5 s of clock before pressing one.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The positive button restores the cloud copy, which holds only the coins, so games played
        // drops to 0 while coins stay at 40.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, store.getGamesPlayed());
        assertEquals(40, store.getCoins());

        store.setGamesPlayed(5);
        click(R.id.bSettingsSync);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The negative button is expected to upload the device data, so the next dialog must
        // report 40 coins and 5 games played.
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        click(R.id.bSettingsSync);
        TextView message = latestAlert().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().endsWith(": 40 coins, 5 games played."));
    }
}
