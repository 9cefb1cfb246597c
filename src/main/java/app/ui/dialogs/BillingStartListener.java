/*
 * Waits for the billing client to connect and, on success, asks it for the user's in-app
 * purchases, passing the answer to a PurchaseQueryListener for the same activity.
 */
package app.ui.dialogs;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import com.dralenia.wordgame.lars.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BillingStartListener implements BillingClientStateListener {
    public final MainActivity activity;

    public BillingStartListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Any non-zero response code ends here without querying; zero is the success code.
        if (billingResult.getResponseCode() != 0) {
            return;
        }

        MainActivity activity = this.activity;
        BillingClient billingClient = activity.billingClient;
        // If the activity holds no client, no query is made.
        if (billingClient != null) {
            QueryPurchasesParams queryParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
            PurchasesResponseListener listener = new PurchaseQueryListener(activity);
            billingClient.queryPurchasesAsync(queryParams, listener);
        }
    }

    /**
     * A dropped connection is ignored; no reconnect is attempted here.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}
