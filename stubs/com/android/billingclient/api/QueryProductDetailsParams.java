/*
 * Stand-in for Play Billing (com.android.billingclient.api), which no registry here serves:
 * the products a product-details query asks for.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    public final List<Product> items;

    public QueryProductDetailsParams(Builder skuSupport) {
        items = new ArrayList<>(skuSupport.skuList);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Product> skuList = new ArrayList<>();

        public Builder setProductList(List<Product> productList) {
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            skuList = productList;
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(this);
        }
    }

    public static final class Product {
        public final String sku;
        public final String type;

        public Product(Builder purchaseItem) {
            sku = purchaseItem.sku;
            type = purchaseItem.type;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String sku;
            private String type;

            public Builder setProductId(String productId) {
                this.sku = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                this.type = productType;
                return this;
            }

            /**
             * The real builder throws when the product id or type is missing; this one builds a
             * Product with null fields, which never equals a listing entry in BillingClient, so
             * the query finds nothing.
             */
            public Product build() {
                return new Product(this);
            }
        }
    }
}
