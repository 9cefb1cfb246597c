package billing2;

import adapters.LetterCellBindingAdapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.y_2;
import androidx.databinding.BaseObservable;
import androidx.emoji2.text.m_2;
import androidx.fragment.app.FragmentActivity;

import app.shop.ShopFunctionAdapter;

import app.tasks.TaskRunner;

import billing.BillingResult;
import billing.FeatureFlags;
import billing.FlowParams;
import billing.ProductParams;
import billing.PurchaseHistoryListener;
import billing.PurchaseVerifier;
import billing.StoreClient;
import billing.StoreProduct;

import collections.ArrayCollection;

import com.android.billingclient.api.Purchase;

import functions.Callback2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import purchases.TokenRequest;

import support.ProductParamsBuilder;

/**
 * Owns the store client, caches product details by id and routes purchases back to the shop
 * listener.
 */
public final class BillingManager extends BaseObservable implements PurchaseHistoryListener {
    public static final ArrayList PRODUCT_IDS;
    public final Activity activity;
    public final Callback2 listener;
    public final boolean isDestroyed;
    public final StoreClient billingClient;
    public final LinkedHashMap productDetails;
    public String orderId;
    public String productId;
    public String offerToken;
    public boolean retryScheduled;
    public boolean ready;
    public boolean connected;

    static {
        // Products offered in the shop; order is kept.
        String[] ids = {"wordgame_small_coin_package", "wordgame_medium_coin_package", "wordgame_big_coin_package"};
        PRODUCT_IDS = new ArrayList<>(new ArrayCollection(ids, true));
    }

    public BillingManager(FragmentActivity activity, y_2 callback, ShopFunctionAdapter listener) {
        String str = "";
        productId = str;
        offerToken = str;
        orderId = str;
        productDetails = new LinkedHashMap();
        isDestroyed = false;
        this.activity = activity;
        this.listener = listener;

        FeatureFlags flags = new FeatureFlags();
        flags.subscriptionsSupported = true;
        // subscriptionsSupported is forced true, so the exception below is never thrown.
        flags.inAppSupported = false;
        if (!flags.subscriptionsSupported) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        billingClient = new StoreClient(flags, activity, this);

        // Connects at construction and runs the callback once setup succeeds.
        this.runWhenConnected(new androidx.activity.d_2(18, callback));
        try {
            // After 150 ms on the main thread, action 0 sets retryScheduled; failure to post is
            // ignored.
            new Handler(Looper.getMainLooper()).postDelayed(new ToastRunnable(this, 0), 150);
        } catch (Throwable e) {
        }
    }

    /**
     * While disconnected, each call starts a new connection and runs the action only if setup
     * returns 0; on failure the action is dropped.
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

    public final void handlePurchase(Purchase purchase) {
        PurchaseVerifier verifier = new PurchaseVerifier();
        // A missing "acknowledged" field counts as acknowledged, so such purchases only notify the
        // listener.
        if (purchase.c.optBoolean("acknowledged", true)) {
            listener.invoke(null, null);
            return;
        }

        if (verifier.verifyPurchase(purchase)) {

            ArrayList<String> ids = (ArrayList<String>) purchase.a();
            // One token request per product id in the purchase, all with the same token.
            for (String id : ids) {

                // Prefers "token" and falls back to "purchaseToken".
                String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                TokenRequest request = new TokenRequest();
                request.token = token;
                this.runWhenConnected(new m_2(4, this, request, id));
            }
        } else {
            // A pending purchase (state 4) and any other state show different messages.
            int purchState;
            if (purchase.c.optInt("purchaseState", 1) != 4) {
                purchState = 1;
            } else {
                purchState = 2;
            }
            // purchState is never 0, so state 4 shows toast 1 and every other state toast 3; toast
            // 2 is unreachable.
            this.activity.runOnUiThread(purchState != 0
                    ? purchState != 2 ? new ToastRunnable(this, 3) : new ToastRunnable(this, 1)
                    : new ToastRunnable(this, 2));

            listener.invoke(null, null);
        }
    }

    @Override
    public final void onPurchaseHistoryResponse(BillingResult billingResult, List list) {
        // A null list or non-zero code notifies the listener once; an empty successful list
        // notifies nothing.
        if (billingResult.responseCode == 0 && list != null) {
            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                Object purchase = iterator.next();
                this.handlePurchase((Purchase) purchase);
            }
        } else {
            listener.invoke(null, null);
        }
    }

    public final void launchPurchaseFlow(final String product) {
        LinkedHashMap map = this.productDetails;
        // Products whose details were never loaded show a toast and end the flow at once.
        if (!map.containsKey(product)) {
            Toast.makeText(this.activity, 2131820877, 1).show();
            listener.invoke(null, null);
            return;
        }

        ProductParamsBuilder paramsBuilder = new ProductParamsBuilder();
        StoreProduct details = (StoreProduct) map.get(product);
        paramsBuilder.product = details;
        if (details.getOfferDetails() != null) {
            String offerToken = details.getOfferDetails().offerToken;

            if (offerToken != null) {
                paramsBuilder.offerToken = offerToken;
            }
        }

        if (paramsBuilder.product == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        // Subscription products need an offer token; one-time products may leave it null.
        if (((StoreProduct) paramsBuilder.product).subscriptionOffers != null && (String) paramsBuilder.offerToken == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        // The list holds one product, so the same-type and same-package checks always pass.
        List paramsList = LetterCellBindingAdapter.listOf(new ProductParams(paramsBuilder));
        ArrayList allParams = new ArrayList(paramsList);
        boolean hasParams = !allParams.isEmpty();
        if (!hasParams) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        ProductParams first = (ProductParams) allParams.get(0);
        for (int i = 0; i < allParams.size(); i++) {
            ProductParams params = (ProductParams) allParams.get(i);
            if (params == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i != 0) {
                StoreProduct paramsProduct = params.product;
                // play_pass_subs products may be mixed with any other type.
                if (!paramsProduct.productType.equals(first.product.productType) && !paramsProduct.productType.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
        }
        String packageName = first.product.json.optString("packageName");
        for (Object item : allParams) {
            ProductParams params = (ProductParams) item;
            if (!first.product.productType.equals("play_pass_subs") && !params.product.productType.equals("play_pass_subs")
                    && !packageName.equals(params.product.json.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }

        FlowParams flowParams = new FlowParams(0);
        flowParams.hasPackageName = hasParams && !((ProductParams) allParams.get(0)).product.json.optString("packageName").isEmpty();
        flowParams.accountId = null;
        flowParams.profileId = null;
        // Both inputs are null, so this is 0 and the conflict check below never fires.
        int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean hasExternalId = !TextUtils.isEmpty(null);
        if (hasOldPurchase != 0 && hasExternalId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        PurchaseVerifier updateParams = new PurchaseVerifier(0);
        updateParams.oldPurchaseToken = null;
        updateParams.kind = 0;
        updateParams.externalTransactionId = null;
        flowParams.updateParams = updateParams;
        flowParams.extras = new ArrayList<>();
        flowParams.finished = true;
        // Runs launch task 9 only once connected.
        flowParams.productParamsList = com.google.android.gms.internal.play_billing.f_2.o(allParams);
        this.runWhenConnected(new TaskRunner(this, 9, flowParams));
    }
}
