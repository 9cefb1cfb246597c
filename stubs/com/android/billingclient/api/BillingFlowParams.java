/*
 * Stand-in for Play Billing (com.android.billingclient.api), which no registry here serves:
 * the products a purchase flow is to buy.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    private List<ProductDetailsParams> productDetailsParamsList;

    public List<ProductDetailsParams> getProductDetailsParamsList() {
        return productDetailsParamsList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductDetailsParams> productDetailsParamsList = new ArrayList<>();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
            this.productDetailsParamsList = new ArrayList<>(productDetailsParamsList);
            return this;
        }

        public BillingFlowParams build() {
            if (productDetailsParamsList.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            BillingFlowParams flowParams = new BillingFlowParams();
            flowParams.productDetailsParamsList = productDetailsParamsList;
            return flowParams;
        }
    }

    public static final class ProductDetailsParams {
        private ProductDetails product;

        public ProductDetails getProductDetails() {
            return product;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails product;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.product = productDetails;
                return this;
            }

            /**
             * This builder takes no offer token, so it never checks that a subscription product
             * has one, as the real builder does.
             */
            public ProductDetailsParams build() {
                if (this.product == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                ProductDetailsParams params = new ProductDetailsParams();
                params.product = this.product;
                return params;
            }
        }
    }
}
