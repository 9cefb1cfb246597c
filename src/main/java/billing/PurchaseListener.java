package billing;

import app.tasks.TaskRunner;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.Collection;
import java.util.List;

public final class PurchaseListener implements PurchasesResponseListener {
    /**
     * Always false here, so the end-connection branches below never run.
     */
    public final boolean retryOnEmpty;
    public final BillingManager viewModel;

    public PurchaseListener(BillingManager billingManager) {
        this.viewModel = billingManager;
        this.retryOnEmpty = false;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        BillingManager billingManager;
        int responseCode = billingResult.getResponseCode();
        final BillingClient billingClient = viewModel.billingClient;
        boolean flag = retryOnEmpty;
        if (responseCode == 0) {
            // A non-empty list schedules task 10 on the UI thread and is also handled purchase by
            // purchase below.
            if (!((Collection) list).isEmpty()) {
                TaskRunner taskRunner = new TaskRunner(
                        viewModel, 10, list);
                viewModel.activity.runOnUiThread(taskRunner);
            } else if (flag) {
                billingClient.endConnection();
                return;
            }

            // An empty list reaches here when retryOnEmpty is false, so the loop simply does
            // nothing.
            for (final Object purchase : list) {
                billingManager = viewModel;
                billingManager.handlePurchase((Purchase) purchase);
            }
            return;
        }
        // A failed query is ignored unless retryOnEmpty is set.
        if (!flag) {
            return;
        }
        billingManager = viewModel;
        billingManager.billingClient.endConnection();
    }
}
