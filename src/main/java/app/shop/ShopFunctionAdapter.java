/*
 * Serves as the shop dialog's purchaseFinished function. Given a billing result and a product id,
 * it credits coins for a successful purchase or reports a failed one. In every case it makes the
 * dialog cancelable again, undoing CoinPackageClickListener. Coins are added to the fragment's
 * stats store, and a CoinRewardRunnable with the coin count is posted to the UI thread. The kind
 * field is stored but not read here.
 */
package app.shop;

import kotlin.jvm.functions.Function2;

import runnables.CoinRewardRunnable;

import com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragment;

import app.tasks.TaskRunner;

import com.android.billingclient.api.BillingResult;

import app.game.state.GameStatsStore;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReference;

public final class ShopFunctionAdapter extends FunctionReference implements Function2 {
    public final int kind;

    public ShopFunctionAdapter(int kind, Object receiver) {
        super(2, receiver, ShopDialogFragment.class, "purchaseFinished", "purchaseFinished(Lcom/android/billingclient/api/BillingResult;Ljava/lang/String;)V", 0);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        BillingResult billingResult = (BillingResult) first;
        String productId = (String) second;
        ShopDialogFragment shopDialogFragment = (ShopDialogFragment) this.receiver;
        // If either argument is null, the only effect is to restore cancelability: no coins are
        // credited and no message is shown.
        if (billingResult == null || productId == null) {
            shopDialogFragment.setCancelable(true);
        } else {
            // Response code 0 is BillingResponseCode.OK in the Play Billing library.
            if (billingResult.getResponseCode() == 0) {
                // Coins granted for the purchased package; unknown products give none
                int hashCode = productId.hashCode();
                int coins = 0;
                if (hashCode == -1778544294) {
                    if (productId.equals("wordgame_big_coin_package")) {
                        coins = 500;
                    }
                } else if (hashCode != -1456472481) {
                    if (hashCode == 1150783475 && productId.equals("wordgame_small_coin_package")) {
                        coins = 50;
                    }
                } else {
                    if (productId.equals("wordgame_medium_coin_package")) {
                        coins = 200;
                    }
                }
                GameStatsStore gameStatsStore = shopDialogFragment.purchaseHelper;
                if (gameStatsStore != null) {
                    // An unknown id still reaches this point with 0 coins, so addScore(0) and the
                    // reward runnable both run.
                    gameStatsStore.addScore(coins);
                }
                // This is skipped when the fragment has no activity, since requireActivity would
                // throw.
                if (shopDialogFragment.getActivity() != null) {
                    shopDialogFragment.requireActivity().runOnUiThread(new CoinRewardRunnable(shopDialogFragment, coins, 2));
                }
            } else if (shopDialogFragment.getActivity() != null) {
                // A non-OK result is passed to a TaskRunner on the UI thread instead of crediting
                // coins.
                shopDialogFragment.requireActivity().runOnUiThread(new TaskRunner(shopDialogFragment, 13, billingResult));
            }
            shopDialogFragment.setCancelable(true);
        }
        return unit;
    }
}
