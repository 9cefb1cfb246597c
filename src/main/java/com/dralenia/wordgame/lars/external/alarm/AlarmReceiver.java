package com.dralenia.wordgame.lars.external.alarm;

import compat.SideChannelMessage;
import compat.SideChannelHandler;
import compat.NotificationHelper;
import compat.NotificationBuilder;
import compat.NotificationChannelHelper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;

import com.dralenia.wordgame.lars.ui.MainActivity;

import app.game.state.GameStatsStore;

import util.Preconditions;

import reminder.NotificationChannels;

/**
 * Posts the daily reminder notification, unless reminders are off or a cell cache for 5, 6 or 7
 * letters is still fresh.
 */
public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (context == null) {
            return;
        }
        // Channels exist only from API 26; the channel is created before any notification is
        // posted so it has somewhere to go.
        if (Build.VERSION.SDK_INT >= 26) {
            final String string = context.getString(2131820777);
            Preconditions.requireExpressionValue("context.getString(R.string.notification_title)", string);
            NotificationChannels.initialize();
            final NotificationChannel channel = NotificationChannels.createChannel(string);
            channel.setDescription(context.getString(2131820775));
            final NotificationHelper channelHelper = new NotificationHelper(context);
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannelHelper.createNotificationChannel(channelHelper.notificationManager, channel);
            }
        }
        final GameStatsStore gameStatsStore = new GameStatsStore(context);
        if (!gameStatsStore.isDailyNotificationEnabled()) {
            return;
        }
        // Any one fresh cache is enough to skip the reminder.
        if (gameStatsStore.isCellsCacheFresh(5) || gameStatsStore.isCellsCacheFresh(6) || gameStatsStore.isCellsCacheFresh(7)) {
            return;
        }
        // Flags 603979776 combine the "clear top" and "single top" activity flags, so tapping
        // reuses an existing MainActivity.
        final Intent addFlags = new Intent(context, MainActivity.class).addFlags(603979776);
        Preconditions.requireExpressionValue("Intent(context,\n        \u2026.FLAG_ACTIVITY_CLEAR_TOP)", addFlags);
        // Flags 201326592 combine "update current" with the immutable flag, which API 31 and up
        // require on PendingIntents.
        final PendingIntent activity = PendingIntent.getActivity(context, 0, addFlags, 201326592);
        Preconditions.requireExpressionValue("getActivity(context,\n   \u2026tent.FLAG_UPDATE_CURRENT)", activity);
        final NotificationBuilder builder = new NotificationBuilder(context, "4788");
        builder.notification.icon = 2131165369;
        builder.contentTitle = NotificationBuilder.limitLength(context.getString(2131820777));
        builder.contentText = NotificationBuilder.limitLength(context.getString(2131820776));
        builder.defaults = 0;
        builder.applyFlags();
        builder.priority = 1;
        builder.contentIntent = activity;
        final NotificationHelper notificationHelper = new NotificationHelper(context);
        final Notification build = builder.build();
        final BaseBundle extras = build.extras;
        final NotificationManager notificationManager = notificationHelper.notificationManager;
        // When the built notification asks for the side channel, it is handed to a shared handler
        // that is created lazily under the lock, and any directly posted copy with id 112233 is
        // cancelled.
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            final SideChannelMessage message = new SideChannelMessage(context.getPackageName(), build);
            synchronized (NotificationHelper.sideChannelLock) {
                if (NotificationHelper.sideChannelHandler == null) {
                    NotificationHelper.sideChannelHandler = new SideChannelHandler(context.getApplicationContext());
                }
                NotificationHelper.sideChannelHandler.handler.obtainMessage(0, message).sendToTarget();
            }
            notificationManager.cancel(null, 112233);
        }
        else {
            // Id 112233 is the same id MainActivity cancels on resume, so opening the app clears
            // the reminder.
            notificationManager.notify(null, 112233, build);
        }
    }
}
