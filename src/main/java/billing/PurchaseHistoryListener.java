package billing;

import java.util.List;

/**
 * Callback receiving a result together with an untyped purchase history list.
 */
public interface PurchaseHistoryListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List list);
}
