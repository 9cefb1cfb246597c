package app.shop;

import functions.Function2;

import runnables.CoinRewardRunnable;

import android.app.Dialog;

import com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragment;

import app.tasks.TaskRunner;

import billing.BillingResult;

import app.game.state.GameStatsStore;

import common.LetterCellBindingAdapter;

import lang.Unit;

import references.FunctionReference;

import descriptors.SerialDecoder;

import readers.OptionalFieldReader;

public final class ShopFunctionAdapter extends FunctionReference implements Function2 {
    public final int kind;

    public ShopFunctionAdapter(int kind, Object receiver) {
        super(2, receiver, kind != 1 ? ShopDialogFragment.class : OptionalFieldReader.class, kind != 1 ? "purchaseFinished" : "readIfAbsent", kind != 1 ? "purchaseFinished(Lcom/android/billingclient/api/BillingResult;Ljava/lang/String;)V" : "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                BillingResult billingResult = (BillingResult) first;
                String productId = (String) second;
                ShopDialogFragment shopDialogFragment = (ShopDialogFragment) this.receiver;
                int i = ShopDialogFragment.INITIAL_VALUE;
                if (billingResult == null || productId == null) {
                    shopDialogFragment.s0 = true;
                    Dialog dialog = shopDialogFragment.x0;
                    if (dialog != null) {
                        dialog.setCancelable(true);
                    }
                } else {
                    if (billingResult.responseCode == 0) {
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
                            gameStatsStore.addScore(coins);
                        }
                        if (shopDialogFragment.k() != null) {
                            shopDialogFragment.R().runOnUiThread(new CoinRewardRunnable(shopDialogFragment, coins, 2));
                        }
                    } else if (shopDialogFragment.k() != null) {
                        shopDialogFragment.R().runOnUiThread(new TaskRunner(shopDialogFragment, 13, billingResult));
                    }
                    shopDialogFragment.s0 = true;
                    Dialog dialog2 = shopDialogFragment.x0;
                    if (dialog2 != null) {
                        dialog2.setCancelable(true);
                    }
                }
                return unit;
            default:
                SerialDecoder serialDecoder = (SerialDecoder) first;
                int intValue = ((Number) second).intValue();
                LetterCellBindingAdapter.checkParameter("p0", serialDecoder);
                OptionalFieldReader optionalFieldReader = (OptionalFieldReader) this.receiver;
                boolean present = !serialDecoder.isElementMissing(intValue) && serialDecoder.getDescriptorAt(intValue).isNullable();
                optionalFieldReader.present = present;
                return Boolean.valueOf(present);
        }
    }
}
