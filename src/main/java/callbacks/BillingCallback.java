package callbacks;

import billing.BillingManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/**
 * Kind 10: the shop's product query. The details are kept by product id, which
 * BillingManager.launchPurchaseFlow needs to buy a product; the shop's binding then shows their
 * prices.
 */
public final class BillingCallback implements ProductDetailsResponseListener {
    public final int kind;
    public final BillingManager manager;

    public BillingCallback(int kind, BillingManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        // The response code is not checked. A later entry with the same id replaces the earlier
        // one, and an empty list leaves the cache unchanged.
        for (ProductDetails details : list) {
            manager.productDetails.put(details.getProductId(), details);
        }
        // notifyChange covers every property, so the shop binding reads the prices again.
        manager.notifyChange();
    }
}
