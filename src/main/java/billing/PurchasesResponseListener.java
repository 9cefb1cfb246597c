package billing;

import java.util.List;

/**
 * Callback receiving a result together with an untyped purchase list.
 */
public interface PurchasesResponseListener {
    void onPurchasesResponse(BillingResult billingResult, List list);
}
