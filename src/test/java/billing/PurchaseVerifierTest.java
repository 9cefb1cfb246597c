package billing;

import static org.junit.Assert.assertFalse;

import com.android.billingclient.api.Purchase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Only a purchase signed with the app's Play key passes; no coins for anything else. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseVerifierTest {

    private static final String JSON = "{\"orderId\":\"GPA.1\",\"productId\":\"wordgame_big_coin_package\","
            + "\"purchaseToken\":\"token\",\"purchaseState\":0,\"acknowledged\":false}";

    @Test
    public void refusesAPurchaseWithoutAValidSignature() throws Exception {
        // The signature string is not one made with the app's Play key, so verification must
        // refuse it although the purchase JSON itself parses.
        Purchase purchase = new Purchase(JSON, "c2lnbmF0dXJl");
        assertFalse(new PurchaseVerifier().verifyPurchase(purchase));
    }
}
