package rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

/**
 * The rate-the-app answers, kept in the "APPRATER" preferences that decide whether the rate dialog
 * is shown again (SHOW_DIALOG_KEY).
 */
public final class AppRateHandler {

    public final FragmentActivity activity;

    public AppRateHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Opens the app's store page and stops asking. */
    public final void rate() {
        // neverAsk runs before either launch, so the dialog stays off even when no store page can
        // be opened.
        neverAsk();
        String page = "details?id=" + activity.getPackageName();
        try {
            // The market scheme needs a store app; without one, ActivityNotFoundException falls
            // back to the web page with the same "details?id=" path.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + page)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + page)));
        }
    }

    public final void neverAsk() {
        activity.getSharedPreferences("APPRATER", Context.MODE_PRIVATE).edit().putBoolean("SHOW_DIALOG_KEY", false).apply();
    }
}
