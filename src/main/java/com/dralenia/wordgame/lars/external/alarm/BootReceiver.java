package com.dralenia.wordgame.lars.external.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import util.Preconditions;

import app.notification.NotificationScheduler;

import launch.AppLaunchTracker;

/**
 * Re-creates the launch tracker and reschedules the daily reminder after a reboot, since scheduled
 * alarms do not survive one.
 */
public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (Preconditions.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            new AppLaunchTracker(context);
            // Reminders default to on when the preference was never written.
            if (context.getSharedPreferences("GLOBAL", 0).getBoolean("DAILY_NOTIFICATION_KEY", true)) {
                new NotificationScheduler(context).scheduleDailyNotification();
            }
        }
    }
}
