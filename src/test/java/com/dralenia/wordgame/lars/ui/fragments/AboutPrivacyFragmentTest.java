/*
 * Launches MainActivity, taps a menu view and checks that AboutPrivacyFragment comes to the top,
 * showing the version string and the privacy text rendered from HTML.
 */
package com.dralenia.wordgame.lars.ui.fragments;

import static com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragmentTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Html;
import android.widget.TextView;
import com.dralenia.wordgame.lars.ui.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu's about link shows the version and the privacy text (licenses: SettingsFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class AboutPrivacyFragmentTest {

    @Test
    public void theAboutLinkShowsVersionAndPrivacyText() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(2131230811).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(activity) instanceof AboutPrivacyFragment);
        assertTrue(((TextView) activity.findViewById(2131231371)).getText().toString().contains("1.7.4"));
        // The expected text is the string resource passed through Html.fromHtml with flags 0, the
        // legacy mode, so markup is stripped the same way the view's text must be.
        assertEquals(Html.fromHtml(activity.getString(2131820815), 0).toString(),
                ((TextView) activity.findViewById(2131231372)).getText().toString());
    }
}
