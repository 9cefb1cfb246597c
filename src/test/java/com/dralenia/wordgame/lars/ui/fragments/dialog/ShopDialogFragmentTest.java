/*
 * Opens the shop dialog from the main activity under Robolectric and checks it. Each of the three
 * paid packs shows its label, and a click raises exactly one toast about an uncompleted purchase
 * while the stored coins stay the same. The first pack raises the coins, and the coin view must
 * then show the stored count. Cancelling the dialog and tapping that view must open a fresh shop
 * dialog. The two static helpers, one draining the main looper and one finding the top fragment of
 * the navigation host, are shared with the other UI tests.
 */
package com.dralenia.wordgame.lars.ui.fragments.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.game.state.GameStatsStore;
import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.MainActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shop opens from the shop button and the coin label, and sells as the user sees it. */
@RunWith(RobolectricTestRunner.class)
public class ShopDialogFragmentTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen or dialog on top of the navigation host. */
    public static Fragment top(FragmentActivity activity) {
        // Returns the last child fragment of the primary navigation fragment, so a dialog shown
        // over a screen counts as the top; an empty list throws IndexOutOfBoundsException and a
        // missing navigation fragment a NullPointerException.
        List<Fragment> shown = activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments();
        return shown.get(shown.size() - 1);
    }

    @Test
    public void packagesShowPricesEndUnpaidAndTheAdCreditsCoins() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(2131230821).performClick();
        idle();
        ShopDialogFragment shop = (ShopDialogFragment) top(activity);
        // A separate store over the activity: the coin checks below rely on it seeing what the app
        // writes.
        GameStatsStore stats = new GameStatsStore(activity);
        int coins = stats.getCoins();
        int[] packs = {R.id.button_buy_pack_2, R.id.button_buy_pack_3, R.id.button_buy_pack_4};
        String[] shown = {"50 coins for $0.99", "200 coins for $2.99", "500 coins for $5.99"};
        for (int i = 0; i < packs.length; i++) {
            Button pack = shop.requireView().findViewById(packs[i]);
            assertEquals(shown[i], pack.getText().toString());
            // Counting toasts before the click demands exactly one new toast per pack, not merely
            // that some toast exists.
            int toasts = ShadowToast.shownToastCount();
            pack.performClick();
            idle();
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertTrue(ShadowToast.getTextOfLatestToast().contains("not completed"));
            assertEquals(coins, stats.getCoins());
        }

        // Per the test's name this pack is the ad; only a rise in coins is checked, not an amount.
        shop.requireView().findViewById(R.id.button_buy_pack_1).performClick();
        idle();
        assertTrue(stats.getCoins() > coins);
        // The coin view's text must equal the stored count exactly, so the display has to be
        // refreshed after the credit.
        assertEquals(String.valueOf(stats.getCoins()), ((TextView) activity.findViewById(2131231335)).getText().toString());

        shop.requireDialog().cancel();
        idle();
        activity.findViewById(2131231335).performClick();
        idle();
        assertTrue(top(activity) instanceof ShopDialogFragment);
        // A different instance: the cancelled dialog is gone and the tap created a new one.
        assertNotSame(shop, top(activity));
    }
}
