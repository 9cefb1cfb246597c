/*
 * Starts a coin purchase from the shop dialog when a package button is clicked. coinPackage 0 buys
 * the small package, 1 the medium one, and any other value the big one. Each path first makes the
 * dialog non-cancelable and then hands the product id to the fragment's billing manager.
 * ShopFunctionAdapter makes the dialog cancelable again when the purchase finishes. If the
 * fragment has no billing manager, nothing is launched, yet the dialog still stays non-cancelable.
 */
package app.shop;

import android.view.View;

import com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import billing.BillingManager;

public final class CoinPackageClickListener implements View.OnClickListener {
    public final int coinPackage;
    public final ShopDialogFragment fragment;

    public CoinPackageClickListener(ShopDialogFragment fragment, int coinPackage) {
        this.coinPackage = coinPackage;
        this.fragment = fragment;
    }

    private final void launchMediumPackage() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // This keeps the dialog from being dismissed while the purchase flow is open.
        fragment.setCancelable(false);
        BillingManager billingManager = fragment.purchaseClient;
        if (billingManager != null) {
            billingManager.launchPurchaseFlow("wordgame_medium_coin_package");
        }
    }

    private final void launchSmallPackage() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.setCancelable(false);
        BillingManager billingManager = fragment.purchaseClient;
        if (billingManager != null) {
            billingManager.launchPurchaseFlow("wordgame_small_coin_package");
        }
    }

    private final void launchBigPackage() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.setCancelable(false);
        BillingManager billingManager = fragment.purchaseClient;
        if (billingManager != null) {
            billingManager.launchPurchaseFlow("wordgame_big_coin_package");
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.coinPackage) {
            case 0:
                launchSmallPackage();
                break;
            case 1:
                launchMediumPackage();
                break;
            // Any value other than 0 or 1, negatives included, selects the big package.
            default:
                launchBigPackage();
                break;
        }
    }
}
