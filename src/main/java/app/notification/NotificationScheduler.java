/*
 * Turns the stored reminder time into the next future instant on the device clock and hands it to
 * AlarmManager as an inexact daily repeat. The Context is the only state, used for the
 * preferences, the broadcast intent and the system service.
 */
package app.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dralenia.wordgame.lars.external.alarm.AlarmReceiver;

import java.util.Calendar;

/**
 * Schedules the daily reminder: an alarm at the stored reminder time ("H:MM", 9:00 by default) that
 * fires AlarmReceiver once a day. Scheduling again replaces the earlier alarm.
 */
public final class NotificationScheduler {
    private final Context context;

    public NotificationScheduler(Context context) {
        this.context = context;
    }

    public final void scheduleDailyNotification() {
        // A stored value with no colon leaves one element, so time[1] throws
        // ArrayIndexOutOfBoundsException; a non-numeric part throws NumberFormatException.
        String[] time = context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getString("NOTIFICATION_TIME_KEY", "9:00").split(":");
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        next.set(Calendar.MINUTE, Integer.parseInt(time[1]));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // A time at or before now moves to tomorrow: at 9:30 with 9:00 stored, the first alarm is
        // 9:00 the next day. The same happens at exactly 9:00:00.000, since after() is strict.
        if (!next.after(Calendar.getInstance())) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        // Request code 0 with the same explicit intent matches any earlier PendingIntent, so
        // FLAG_UPDATE_CURRENT reuses it and the alarm set below takes the earlier one's place.
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarm);
    }
}
