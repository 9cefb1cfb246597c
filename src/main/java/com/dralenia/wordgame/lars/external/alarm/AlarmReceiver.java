/*
 * Posts the daily reminder when an alarm broadcast arrives. On API 26 and up it first makes sure
 * the notification channel exists. It then reads GameStatsStore and stops if the daily
 * notification setting is off, or if isCellsCacheFresh reports true for any of 5, 6 or 7.
 * Otherwise it builds a notification on that same channel whose tap opens MainActivity, and posts
 * it under id 112233, the id MainActivity.onResume cancels.
 */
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

public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (context == null) {
            return;
        }
        // Channels exist only from API 26. Creating one whose id already exists does not add a
        // second, so repeating this on every alarm still leaves one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String title = context.getString(R.string.notification_title);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.notification_title)");
            final NotificationChannel channel = new NotificationChannel("4788", title, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(context.getString(R.string.notification_channel_description));
            NotificationManagerCompat.from(context).createNotificationChannel(channel);
        }
        final GameStatsStore gameStatsStore = new GameStatsStore(context);
        if (!gameStatsStore.isDailyNotificationEnabled()) {
            return;
        }
        // The short-circuit || stops at the first argument that reports true, and then no
        // notification is posted.
        if (gameStatsStore.isCellsCacheFresh(5) || gameStatsStore.isCellsCacheFresh(6) || gameStatsStore.isCellsCacheFresh(7)) {
            return;
        }
        // The "clear top" and "single top" activity flags together make tapping reuse an existing
        // MainActivity.
        final Intent openApp = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Intrinsics.checkNotNullExpressionValue(openApp, "Intent(context,\n        \u2026.FLAG_ACTIVITY_CLEAR_TOP)");
        // "Update current" goes with the immutable flag, which API 31 and up require on
        // PendingIntents.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, openApp, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "getActivity(context,\n   \u2026tent.FLAG_UPDATE_CURRENT)");
        // This channel id must match the one created above, or on API 26 and up the notification
        // is not shown.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "4788");
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(context.getString(R.string.notification_title));
        builder.setContentText(context.getString(R.string.notification_text));
        // Zero turns off the default sound, vibration and lights.
        builder.setDefaults(0);
        // High priority only affects devices below API 26; from then on the channel importance,
        // set to default above, governs.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentIntent(pendingIntent);
        final Notification notification = builder.build();
        // A null tag with a fixed id means each new reminder replaces the previous one instead of
        // stacking.
        NotificationManagerCompat.from(context).notify(null, 112233, notification);
    }
}
