package runnables;

import android.widget.Toast;

import com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragment;

/**
 * Kind 2: a coin package was paid and credited; tells the player how many coins it gave.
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
        Toast.makeText(fragment.requireContext(), fragment.getString(2131820888, coins), 1).show();
    }
}
