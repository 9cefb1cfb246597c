/*
 * Handles the result of a query for existing purchases on behalf of a BillingManager. With
 * response code 0 and a non-empty list, it posts TaskRunner kind 10 with the list to the UI
 * thread. It then passes every purchase to handlePurchase on the calling thread. An empty list or
 * a failed query ends the billing connection only when retryOnEmpty is set. Otherwise it does
 * nothing more.
 */
package billing;

import app.tasks.TaskRunner;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchaseListener implements PurchasesResponseListener {
    public final boolean retryOnEmpty;
    public final BillingManager manager;

    public PurchaseListener(BillingManager billingManager) {
        this.manager = billingManager;
        this.retryOnEmpty = false;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        int responseCode = billingResult.getResponseCode();
        final BillingClient billingClient = manager.billingClient;
        if (responseCode == 0) {
            if (!list.isEmpty()) {
                TaskRunner taskRunner = new TaskRunner(
                        manager, 10, list);
                manager.activity.runOnUiThread(taskRunner);
            } else if (retryOnEmpty) {
                billingClient.endConnection();
                return;
            }

            for (final Object purchase : list) {
                manager.handlePurchase((Purchase) purchase);
            }
            return;
        }
        if (!retryOnEmpty) {
            return;
        }
        manager.billingClient.endConnection();
    }
}
