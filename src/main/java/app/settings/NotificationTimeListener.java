/*
 * Saves a time picked in a time picker as the daily notification time, then reschedules the daily
 * notification if that feature is on.
 */
package app.settings;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import com.dralenia.wordgame.lars.ui.fragments.SettingsFragment;

import app.game.state.GameStatsStore;
import app.notification.NotificationScheduler;

public final class NotificationTimeListener implements TimePickerDialog.OnTimeSetListener {

    public final GameStatsStore preferences;
    public final SettingsFragment fragment;

    public NotificationTimeListener(GameStatsStore gameStatsStore, SettingsFragment settingsFragment) {
        this.preferences = gameStatsStore;
        this.fragment = settingsFragment;
    }

        @Override
        public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Stored unpadded as hour:minute in 24-hour form, e.g. 7 and 5 give "7:5", so readers
            // must parse the parts as numbers rather than as fixed-width text.
            String time = hourOfDay + ":" + minute;
            Context context = preferences.context;
            // Written to the GLOBAL preferences file through the store's context. apply() updates
            // the in-memory preferences at once and writes to disk in the background.
            context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().putString("NOTIFICATION_TIME_KEY", time).apply();
            // Raises change id 24 on the store after the write, so observers of the store see the
            // new value.
            preferences.notifyPropertyChanged(24);
            // Rescheduling runs after the time is saved, so any read of the preference from here
            // on already sees the new time.
            if (preferences.isDailyNotificationEnabled()) {
                new NotificationScheduler(fragment.requireContext()).scheduleDailyNotification();
            }
        }
}
