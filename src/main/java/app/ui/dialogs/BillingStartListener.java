package app.ui.dialogs;

import query.QueryParams;

import billing.BillingResult;
import billing.BillingClient;
import billing.BillingSetupListener;
import billing.PurchasesResponseListener;

import androidx.emoji2.text.s_2;

import com.dralenia.wordgame.lars.ui.MainActivity;

import common.LetterCellBindingAdapter;

public final class BillingStartListener implements BillingSetupListener {
    public final MainActivity activity;

    public BillingStartListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        LetterCellBindingAdapter.requireNotNull("billingResult", billingResult);
        // Any response code other than 0 returns without querying.
        if (billingResult.a != 0) {
            return;
        }

        MainActivity activity = this.activity;
        BillingClient billingClient = activity.billingClient;
        // A null client means there is nothing to query.
        if (billingClient != null) {
            QueryParams params = new QueryParams();
            // Queries only "inapp" purchases; the result goes to PurchaseQueryListener.
            params.productType = "inapp";
            PurchasesResponseListener listener = new PurchaseQueryListener(activity);
            s_2 queryParams = new s_2(params);
            billingClient.d(queryParams, listener);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
