/*
 * Wraps a Play Billing client for a fixed set of coin products. The constructor builds the client
 * with itself as the purchase listener and starts connecting. Purchase results flow from
 * onPurchasesUpdated into handlePurchase. handlePurchase consumes verified purchases and reports
 * the rest through toasts and the listener. Every billing call goes through runWhenConnected,
 * which reads the shared connected flag kept by BillingSetupListener. launchPurchaseFlow needs
 * productDetails to already hold the requested id.
 */
package billing;

import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.fragment.app.FragmentActivity;

import app.dispatch.MultiCallback;

import app.tasks.TaskRunner;

import billing.PurchaseVerifier;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dralenia.wordgame.lars.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BillingManager extends BaseObservable implements PurchasesUpdatedListener {
    public static final ArrayList<String> PRODUCT_IDS;
    public final Activity activity;
    public final Function2 listener;
    public final boolean isDestroyed;
    public final BillingClient billingClient;
    /**
     * Maps product id to ProductDetails; launchPurchaseFlow treats a missing key as a product that
     * has not loaded.
     */
    public final LinkedHashMap productDetails;
    public String orderId;
    public String productId;
    public String offerToken;
    /**
     * Set only by ToastRunnable kind 0, which the constructor posts to the main looper.
     */
    public boolean retryScheduled;
    public boolean ready;
    /**
     * Written by BillingSetupListener on setup and on disconnect; runWhenConnected reads it to
     * decide whether to connect first.
     */
    public boolean connected;

    static {
        String[] ids = {"wordgame_small_coin_package", "wordgame_medium_coin_package", "wordgame_big_coin_package"};
        PRODUCT_IDS = new ArrayList<>(Arrays.asList(ids));
    }

    public BillingManager(FragmentActivity activity, Function0 callback, Function2 listener) {
        productId = "";
        offerToken = "";
        orderId = "";
        productDetails = new LinkedHashMap();
        isDestroyed = false;
        this.activity = activity;
        this.listener = listener;

        // Pending purchases are enabled for one-time products, so purchases can arrive in the
        // pending state that handlePurchase reports.
        billingClient = BillingClient.newBuilder(activity).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();

        // The caller's callback runs only after a successful setup; if setup fails, a toast is
        // shown instead and the callback never runs.
        this.runWhenConnected(callback::invoke);
        try {
            // Runs kind 0 about 150 ms later, which sets retryScheduled; any failure to post is
            // swallowed.
            new Handler(Looper.getMainLooper()).postDelayed(new ToastRunnable(this, 0), 150);
        } catch (Throwable e) {
        }
    }

    /**
     * When connected, the runnable runs at once on the calling thread. Otherwise each call starts
     * its own connection attempt and hands its runnable to that attempt's setup listener.
     */
    public final void runWhenConnected(Runnable runnable) {
        if (this.connected) {
            runnable.run();
            return;
        } else {
            BillingSetupListener setupListener = new BillingSetupListener(this, runnable);
            this.billingClient.startConnection(setupListener);
            return;
        }
    }

    /**
     * An acknowledged purchase only notifies the listener with nulls. A purchase that passes
     * PurchaseVerifier is consumed once for each product id it lists. One that fails shows a toast
     * chosen by purchase state and notifies the listener.
     */
    public final void handlePurchase(Purchase purchase) {
        PurchaseVerifier verifier = new PurchaseVerifier();
        if (purchase.isAcknowledged()) {
            listener.invoke(null, null);
            return;
        }

        if (verifier.verifyPurchase(purchase)) {

            List<String> ids = purchase.getProducts();
            for (String id : ids) {

                // Each request carries the same purchase token; only the MultiCallback's id
                // differs between iterations.
                ConsumeParams request = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                this.runWhenConnected(() -> billingClient.consumeAsync(request, new MultiCallback(this, 4, id)));
            }
        } else {
            // A pending purchase (state 2) and any other state show different messages.
            int purchState = purchase.getPurchaseState();
            // purchState is never 0, so state 2 shows toast 1 and every other state toast 3; toast
            // 2 is unreachable.
            this.activity.runOnUiThread(purchState != 0
                    ? purchState != 2 ? new ToastRunnable(this, 3) : new ToastRunnable(this, 1)
                    : new ToastRunnable(this, 2));

            listener.invoke(null, null);
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        // Response code 0 means OK. A null list or any other code only notifies the listener with
        // nulls.
        if (billingResult.getResponseCode() == 0 && list != null) {
            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                Object purchase = iterator.next();
                this.handlePurchase((Purchase) purchase);
            }
        } else {
            listener.invoke(null, null);
        }
    }

    /**
     * Known ids are wrapped in single-product flow params and handed through runWhenConnected to
     * TaskRunner kind 9. Unknown ids show the not-loaded toast and notify the listener.
     */
    public final void launchPurchaseFlow(final String product) {
        LinkedHashMap map = this.productDetails;
        if (!map.containsKey(product)) {
            Toast.makeText(this.activity, R.string.shop_error_product_not_loaded, Toast.LENGTH_LONG).show();
            listener.invoke(null, null);
            return;
        }

        ProductDetails details = (ProductDetails) map.get(product);
        List paramsList = CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build());
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build();
        this.runWhenConnected(new TaskRunner(this, 9, flowParams));
    }
}
