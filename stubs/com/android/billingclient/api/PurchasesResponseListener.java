/*
 * Stand-in for Play Billing (com.android.billingclient.api), which no registry here serves.
 */
package com.android.billingclient.api;

import java.util.List;

/**
 * Callback receiving a result together with the purchase list.
 */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list);
}
