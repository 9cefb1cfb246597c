/*
 * Stand-in for Play Billing (com.android.billingclient.api), which no registry here serves:
 * which kinds of pending purchases the app accepts.
 */
package com.android.billingclient.api;

/**
 * Holds the one-time-products flag, false until set.
 */
public final class PendingPurchasesParams {
    public boolean enableOneTimeProducts;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final PendingPurchasesParams params = new PendingPurchasesParams();

        public Builder enableOneTimeProducts() {
            params.enableOneTimeProducts = true;
            return this;
        }

        public PendingPurchasesParams build() {
            if (!params.enableOneTimeProducts) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return params;
        }
    }
}
