package app.store;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's store page: in the Play Store app, or on the web when no store app is there.
 */
public final class StoreLauncher {

    public final Context context;
    public final int kind;

    public StoreLauncher(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public final void openStorePage(String packageName) {
        try {
            // With no Play Store app installed startActivity throws ActivityNotFoundException, and
            // the same page opens on the web instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
