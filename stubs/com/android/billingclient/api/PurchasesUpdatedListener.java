/*
 * Stand-in for Play Billing (com.android.billingclient.api), which no registry here serves.
 */
package com.android.billingclient.api;

import java.util.List;

/**
 * Callback receiving a result together with the purchases a purchase flow made (null when none).
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list);
}
