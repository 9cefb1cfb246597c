/*
 * Carries out one deferred action chosen by kind, casting target and payload to the types that
 * kind expects: 0 advances a SerialExecutor, 8 passes DayCoins to WordGameSaveCoins, 9 and 10
 * report billing outcomes, 11 to 13 show a toast or run a callback, and every other kind sets text
 * on a TextView. A target or payload of the wrong type for its kind fails with ClassCastException,
 * and where Kotlin null checks are present they throw on null arguments before the action runs.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;


import billing.BillingManager;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.external.aws.dtos.DayCoins;
import com.dralenia.wordgame.lars.external.aws.dtos.LambdaInterface;
import com.dralenia.wordgame.lars.ui.MainActivity;
import com.dralenia.wordgame.lars.ui.fragments.PlayFragment;
import com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragment;

import java.util.List;

public final class TaskRunner implements Runnable {

    /**
     * Selects the branch in run; values with no case of their own, such as 1 to 7, take the
     * TextView branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunner(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8: {
                LambdaInterface lambdaInterface = ((LambdaInterface) target);
                DayCoins dayCoins = (DayCoins) payload;
                try {
                    // Any exception from the save call is discarded silently, so the runner still
                    // completes normally.
                    lambdaInterface.WordGameSaveCoins(dayCoins);
                } catch (Exception ignored) { }
                break;
            }


            // Starts the purchase flow for the given params and shows a toast when it fails.
            case 9: {
                final BillingManager billingManager = (BillingManager) target;
                BillingFlowParams billingFlowParams = (BillingFlowParams) payload;
                Intrinsics.checkNotNullParameter(billingManager, "this$0");
                Intrinsics.checkNotNullParameter(billingFlowParams, "$billingFlowParams");
                BillingResult billingResult = billingManager.billingClient.launchBillingFlow(billingManager.activity, billingFlowParams);
                int responseCode = billingResult.getResponseCode();
                // The billing library's code 0 means success; any other code, say 7, is formatted
                // into the failure toast as "7", and the listener is invoked with two nulls.
                if (responseCode != 0) {
                    String string = billingManager.activity.getString(R.string.purchase_failed_message, String.valueOf(responseCode));
                    Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.str\u2026 responseCode.toString())");
                    Toast.makeText(billingManager.activity, string, Toast.LENGTH_LONG).show();
                    billingManager.listener.invoke(null, null);
                }
                break;
            }

            case 10: {
                BillingManager billingManager = (BillingManager) target;
                List list = (List) payload;
                Intrinsics.checkNotNullParameter(billingManager, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");
                // The message receives the number of purchases in the list, so a list of three
                // formats with 3.
                Object[] formatArgs = {list.size()};
                Context context = billingManager.activity;
                Toast.makeText(context, context.getString(R.string.purchases_name_failed_message, formatArgs), Toast.LENGTH_LONG).show();
                break;
            }

            case 11: {
                MainActivity mainActivity = (MainActivity) target;
                String message = (String) payload;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(message, "$string");
                Toast.makeText(mainActivity, message, Toast.LENGTH_LONG).show();
                break;
            }

            case 12: {
                PlayFragment playFragment = (PlayFragment) target;
                Function0 function = (Function0) payload;
                Intrinsics.checkNotNullParameter(playFragment, "this$0");
                Intrinsics.checkNotNullParameter(function, "$function");
                // The callback runs only while the fragment is still added to its activity;
                // otherwise it is dropped without running.
                if (playFragment.isAdded()) {
                    function.invoke();
                }
                break;
            }
            case 13:
                ShopDialogFragment shopDialogFragment = (ShopDialogFragment) target;
                BillingResult result = (BillingResult) payload;
                Intrinsics.checkNotNullParameter(shopDialogFragment, "this$0");
                // The toast uses the fragment's current context and embeds the billing result's
                // debug message in the shop error string.
                Toast.makeText(shopDialogFragment.getContext(), shopDialogFragment.getString(R.string.shop_purchase_error_message, result.getDebugMessage()), Toast.LENGTH_LONG).show();
                break;
            // Although placed before case 0 in the source, default still handles only kinds
            // without their own case, since every branch ends with break.
            default:
                TextView textView = (TextView) target;
                String text = (String) payload;
                Intrinsics.checkNotNullParameter(textView, "$textView");
                Intrinsics.checkNotNullParameter(text, "$text");
                textView.setText(text);
                break;
            case 0:
                SerialExecutor serialExecutor = ((SerialExecutor) target);
                Runnable runnable = (Runnable) payload;
                // getClass dereferences the executor, so a null target throws here before the task
                // runs.
                serialExecutor.getClass();
                try {
                    runnable.run();
                } finally {
                    serialExecutor.scheduleNext();
                }
                break;
        }
    }
}
