/*
 * Stand-in for Play Billing (com.android.billingclient.api), which no registry here serves:
 * the product type whose owned purchases a query asks for.
 */
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    private String productType;

    public String getProductType() {
        return productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final QueryPurchasesParams params = new QueryPurchasesParams();

        public Builder setProductType(String productType) {
            params.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            if (params.productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return params;
        }
    }
}
