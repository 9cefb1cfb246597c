/*
 * Stand-in for Play Billing (com.android.billingclient.api), which no registry here serves:
 * the purchase token to consume.
 */
package com.android.billingclient.api;

public final class ConsumeParams {
    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            if (params.purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            return params;
        }
    }
}
