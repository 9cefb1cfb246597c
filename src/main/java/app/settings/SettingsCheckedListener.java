/*
 * Handles each change of the reminder switch. A switch-on that still lacks the notification
 * permission goes into the permission flow and stores nothing. Any other change stores the flag,
 * and a switch-on also schedules the alarm. The positive dialog button gets the launcher and the
 * negative one gets the switch, both through SettingsDialogClickListener.
 */
package app.settings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.fragments.SettingsFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.game.state.GameStatsStore;
import app.notification.NotificationScheduler;

/**
 * The daily-reminder switch. Switching on without the notification permission (API 33+) asks for
 * it first, with a rationale dialog when Android wants one; the permission result reaches
 * MultiCallback kind 7, which stores it and sets the switch again.
 */
public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Only its context is read here, to reach the shared GLOBAL preferences.
     */
    public final GameStatsStore preferences;
    public final SettingsFragment fragment;
    public final ActivityResultLauncher launcher;

    public SettingsCheckedListener(GameStatsStore gameStatsStore, SettingsFragment settingsFragment, ActivityResultLauncher launcher) {
        this.preferences = gameStatsStore;
        this.fragment = settingsFragment;
        this.launcher = launcher;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // All three conditions must hold for this branch. Below API 33 the permission is not
        // requested at runtime, so a switch-on goes straight to storing and scheduling.
        if (isChecked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            // When Android asks for an explanation first, the dialog shows it and the request is
            // launched only from its positive button.
            if (fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                builder.setTitle(R.string.notification_permission_title);
                builder.setMessage(R.string.notification_permission_message);
                builder.setPositiveButton(R.string.notification_permission_positive, new SettingsDialogClickListener(fragment, 0, launcher));
                builder.setNegativeButton(R.string.notification_permission_negative, new SettingsDialogClickListener(fragment, 1, buttonView));
                builder.show();
            } else {
                launcher.launch("android.permission.POST_NOTIFICATIONS");
            }
            // Returning here leaves DAILY_NOTIFICATION_KEY unchanged until the permission result
            // comes back.
            return;
        }
        preferences.context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().putBoolean("DAILY_NOTIFICATION_KEY", isChecked).apply();
        // Switching off needs no cancel: AlarmReceiver posts nothing while the flag is false.
        if (isChecked) {
            // Scheduling runs after the flag is stored, and it replaces any alarm that an earlier
            // switch-on set.
            new NotificationScheduler(fragment.requireContext()).scheduleDailyNotification();
        }
    }
}
