package com.dralenia.wordgame.lars.external.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import app.game.state.GameStatsStore;
import app.notification.NotificationScheduler;

/**
 * Re-creates the stats store and reschedules the daily reminder after a reboot, since scheduled
 * alarms do not survive one.
 */
public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            new GameStatsStore(context);
            // Reminders default to on when the preference was never written.
            if (context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getBoolean("DAILY_NOTIFICATION_KEY", true)) {
                new NotificationScheduler(context).scheduleDailyNotification();
            }
        }
    }
}
