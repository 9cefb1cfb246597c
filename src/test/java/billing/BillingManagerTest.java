/*
 * Checks that buying a coin package which ends unpaid tells the player so and reports no
 * successful result. The manager's start callback queries details for every product, and its
 * result callback records each report.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import callbacks.BillingCallback;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Buying a coin package: the flow ends unpaid, the player is told, and no coins are credited. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    @Test
    public void aPurchaseThatEndsUnpaidSaysSoAndCreditsNothing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object[]> results = new ArrayList<>();
        BillingManager[] holder = new BillingManager[1];
        // The holder array lets the lambda reach the manager created by this same expression. Its
        // query asks for every id in PRODUCT_IDS as an in-app product.
        holder[0] = new BillingManager(activity, () -> {
            List<QueryProductDetailsParams.Product> products = new ArrayList<>();
            for (String id : BillingManager.PRODUCT_IDS) {
                products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType("inapp").build());
            }
            holder[0].billingClient.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(products).build(), new BillingCallback(10, holder[0]));
            return null;
        }, (result, product) -> { results.add(new Object[]{result, product}); return null; });
        shadowOf(Looper.getMainLooper()).idle();
        // Running the looper lets the details query finish, and three products are then known.
        assertEquals(3, holder[0].productDetails.size());

        holder[0].launchPurchaseFlow("wordgame_medium_coin_package");
        shadowOf(Looper.getMainLooper()).idle();

        // The purchase flow here ends without payment, and the player sees a toast saying it was
        // not completed.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not completed"));
        // A response code of 0 is the Play Billing OK code, so no recorded result is a success.
        assertTrue(results.stream().allMatch(r -> r[0] == null || ((BillingResult) r[0]).getResponseCode() != 0));
        assertTrue(!results.isEmpty());
    }
}
