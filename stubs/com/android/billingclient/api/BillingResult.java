/*
 * Stand-in for Play Billing (com.android.billingclient.api), which no registry here serves:
 * the result of a billing call, a response code with its debug message.
 */
package com.android.billingclient.api;

public final class BillingResult {
    
    private int responseCode;
    private String debugMessage;

    public int getResponseCode() {
        return this.responseCode;
    }

    public String getDebugMessage() {
        return this.debugMessage;
    }

    @Override
    public final String toString() {
        int i = this.responseCode;
        return "Response Code: " + i + ", Debug Message: " + this.debugMessage;
    }

    public static Builder newBuilder() {
        Builder serviceCallObject = new Builder();
        // Starts debugMessage empty rather than null, and responseCode defaults to 0.
        serviceCallObject.debugMessage = "";
        return serviceCallObject;
    }

    public static final class Builder {
        private String debugMessage;
        private int responseCode;

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public Builder setDebugMessage(String debugMessage) {
            this.debugMessage = debugMessage;
            return this;
        }

        public final BillingResult build() {
            BillingResult billingResult = new BillingResult();
            billingResult.responseCode = this.responseCode;
            billingResult.debugMessage = this.debugMessage;
            return billingResult;
        }
    }
}
