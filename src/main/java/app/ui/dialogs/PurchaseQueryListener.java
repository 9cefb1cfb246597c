/*
 * Serves the main activity as two callbacks: it stores a permission result as the
 * daily-notification flag, and it handles the answer to a query for existing purchases. On a
 * purchase answer it either processes each purchase and keeps the billing client, or ends the
 * connection and clears the activity's client field.
 */
package app.ui.dialogs;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.Purchase;
import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchaseQueryListener implements PurchasesResponseListener, ActivityResultCallback {

    public final MainActivity activity;

    public PurchaseQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result is unboxed directly, so a null result throws before the preference is
        // written.
        boolean granted = ((Boolean) result).booleanValue();
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SharedPreferences.Editor editor = activity.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("DAILY_NOTIFICATION_KEY", granted);
        editor.apply();
    }

    // PurchasesResponseListener - billingResult + purchase list callback
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "list");

        // Response code 0 means success; any other code ends the client's connection and clears it.
        boolean successful = (billingResult.getResponseCode() == 0);
        if (successful) {
            // A successful but empty answer leaves nothing to process, so the connection is closed
            // and the client cleared just as on failure.
            if (list.isEmpty()) {
                BillingClient client = activity.billingClient;
                if (client != null) {
                    client.endConnection();
                }
            } else {
                // Tells the user how many purchases are being processed; e.g. three purchases give
                // a message with 3, followed by three handlePurchase calls.
                String message = activity.getString(
                        R.string.shop_purchase_processing_purchases,
                        Integer.valueOf(list.size()));
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.shop_\u2026ing_purchases, list.size)");
                activity.showMessage(message);

                for (Object purchaseObj : list) {
                    activity.handlePurchase((Purchase) purchaseObj);
                }
                // Returning here skips the clear below, so the activity keeps its billing client
                // and the connection stays open.
                return;
            }
        } else {
            BillingClient client = activity.billingClient;
            if (client != null) {
                client.endConnection();
            }
        }
        // Reached on failure or on an empty list, after the connection was ended whenever a client
        // existed.
        activity.billingClient = null;
    }
}
