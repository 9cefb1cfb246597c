package com.dralenia.wordgame.lars.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.game.state.GameStatsStore;
import com.dralenia.wordgame.lars.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen: theme choice, statistics reset and the reminder switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private AppCompatActivity activity;

    private SettingsFragment start() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingsFragment fragment = new SettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void themeChoiceIsShownStoredAndApplied() {
        context.getSharedPreferences("GLOBAL", 0).edit().putInt("DARK_MODE_KEY", 0).commit();
        SettingsFragment fragment = start();
        RadioGroup themes = fragment.requireView().findViewById(R.id.settings_theme_group);
        assertEquals(R.id.rbLight, themes.getCheckedRadioButtonId());

        themes.check(R.id.rbDark);

        assertEquals(1, context.getSharedPreferences("GLOBAL", 0).getInt("DARK_MODE_KEY", -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void resetStatisticsClearsStatisticsButKeepsCoins() {
        GameStatsStore store = new GameStatsStore(context);
        store.setCoins(120);
        store.setGamesPlayed(4);
        SettingsFragment fragment = start();

        fragment.requireView().findViewById(R.id.bSettingsTerms).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(context.getSharedPreferences("STATISTICS", 0).getAll().isEmpty());
        assertEquals(0, store.getGamesPlayed());
        assertEquals(120, store.getCoins());
    }

    @Test
    public void openingTheScreenAsksForNoPermission() {
        context.getSharedPreferences("GLOBAL", 0).edit().putBoolean("DAILY_NOTIFICATION_KEY", true).commit();
        start();

        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(context.getSharedPreferences("GLOBAL", 0).getBoolean("DAILY_NOTIFICATION_KEY", false));
    }
}
