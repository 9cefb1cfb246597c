/*
 * Handles a dialog button press for the main activity in one of two ways picked by kind, then
 * closes the dialog when one is given. The permission branch depends on a launcher the activity
 * already holds, while the other branch only writes a preference.
 */
package app.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;

import com.dralenia.wordgame.lars.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPermissionClick implements DialogInterface.OnClickListener {
    public final int kind;  // 0 = ask for the notification permission, otherwise disable daily notifications
    public final MainActivity activity;

    public NotificationPermissionClick(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int buttonId) {
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");

                    // The launcher was registered in MainActivity.onCreate (a launcher cannot be
                    // registered once the activity is started); its result goes to
                    // PurchaseQueryListener.onActivityResult, which stores whether it was granted.
                    ActivityResultLauncher launcher = activity.permissionLauncher;

                    // Before API 33 there is no runtime permission for posting notifications, so
                    // nothing is launched and the dialog simply closes.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        launcher.launch("android.permission.POST_NOTIFICATIONS");
                    }

                    // The dialog may be null, so dismissing is guarded; the permission request has
                    // already been started by this point.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            default:
                {
                    // disable daily notifications
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Writes false under the same GLOBAL key that the other handlers use for the
                    // daily-notification setting.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean("DAILY_NOTIFICATION_KEY", false);
                    // apply() saves asynchronously, so the dialog is dismissed without waiting for
                    // the write.
                    editor.apply();

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
        }
    }
}
