package com.dralenia.wordgame.lars.external.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.MainActivity;

import app.game.state.GameStatsStore;

import kotlin.jvm.internal.Intrinsics;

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
            final String string = context.getString(R.string.notification_title);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.notification_title)");
            final NotificationChannel channel = new NotificationChannel("4788", string, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(context.getString(R.string.notification_channel_description));
            NotificationManagerCompat.from(context).createNotificationChannel(channel);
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
        Intrinsics.checkNotNullExpressionValue(addFlags, "Intent(context,\n        \u2026.FLAG_ACTIVITY_CLEAR_TOP)");
        // Flags 201326592 combine "update current" with the immutable flag, which API 31 and up
        // require on PendingIntents.
        final PendingIntent activity = PendingIntent.getActivity(context, 0, addFlags, 201326592);
        Intrinsics.checkNotNullExpressionValue(activity, "getActivity(context,\n   \u2026tent.FLAG_UPDATE_CURRENT)");
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "4788");
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(context.getString(R.string.notification_title));
        builder.setContentText(context.getString(R.string.notification_text));
        builder.setDefaults(0);
        builder.setPriority(1);
        builder.setContentIntent(activity);
        final Notification build = builder.build();
        // Id 112233 is the same id MainActivity cancels on resume, so opening the app clears the
        // reminder.
        NotificationManagerCompat.from(context).notify(null, 112233, build);
    }
}
