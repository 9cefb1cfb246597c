package runnables;

import android.widget.Toast;

import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragment;

import extensions.ResultsKt;

/**
 * Kind 2: a coin package was paid and credited; the screens below refresh their coin count and the
 * player is told how many coins it gave (as MainActivity.processPurchaseResult does).
 */
public final class CoinRewardRunnable implements Runnable {
    public final ShopDialogFragment fragment;
    public final int coins;
    public final int kind;

    public CoinRewardRunnable(ShopDialogFragment fragment, int coins, int kind) {
        this.fragment = fragment;
        this.coins = coins;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The result is published before the toast, so the screens below refresh their coin count;
        // coins only fills the message text.
        ResultsKt.publishResult(fragment.requireActivity(), "PURCHASED_KEY");
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.shop_purchase_successful, coins), Toast.LENGTH_LONG).show();
    }
}
