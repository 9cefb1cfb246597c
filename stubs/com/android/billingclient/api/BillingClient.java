/*
 * Stand-in for Play Billing (com.android.billingclient.api), which no registry here serves.
 * It connects at once, lists the three coin packages of the store listing and holds no purchase:
 * a purchase flow ends as cancelled by the user, and consuming finds nothing owned. Results come
 * on the main thread, as from the real client.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class BillingClient {
    /** The store listing: one-time ("inapp") products with their prices. */
    private static final String[] LISTING = {
        "{\"productId\":\"wordgame_small_coin_package\",\"type\":\"inapp\",\"name\":\"50 coins\","
            + "\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$0.99\"}}",
        "{\"productId\":\"wordgame_medium_coin_package\",\"type\":\"inapp\",\"name\":\"200 coins\","
            + "\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":2990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$2.99\"}}",
        "{\"productId\":\"wordgame_big_coin_package\",\"type\":\"inapp\",\"name\":\"500 coins\","
            + "\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":5990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$5.99\"}}",
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored in this stub, while the real client uses it to bind to the Play Store
     * billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return connected;
    }

    /**
     * The listener's onBillingServiceDisconnected is never called in this stub, while the real
     * client calls it when its service connection drops.
     */
    public void startConnection(BillingClientStateListener listener) {
        connected = true;
        BillingResult ok = result(0, "");
        mainHandler.post(() -> listener.onBillingSetupFinished(ok));
    }

    public void endConnection() {
        connected = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        if (connected) {
            for (String json : LISTING) {
                try {
                    ProductDetails details = new ProductDetails(json);
                    for (QueryProductDetailsParams.Product product : params.items) {
                        if (details.getProductId().equals(product.sku) && details.getProductType().equals(product.type)) {
                            found.add(details);
                        }
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        BillingResult result = connected ? result(0, "") : disconnected();
        mainHandler.post(() -> listener.onProductDetailsResponse(result, found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult result = connected ? result(0, "") : disconnected();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, new ArrayList<>()));
    }

    /** There is no purchase screen here: the flow ends at once as cancelled by the user. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = connected ? result(1, "The user cancelled the purchase.") : disconnected();
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, null));
        return result;
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        BillingResult result = connected ? result(8, "Item not owned.") : disconnected();
        String token = params.getPurchaseToken();
        mainHandler.post(() -> listener.onConsumeResponse(result, token));
    }

    private static BillingResult disconnected() {
        return result(-1, "Service disconnected.");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The params are ignored here, and build() does not check that this was called, while the
         * real builder throws if pending purchases were never enabled.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
