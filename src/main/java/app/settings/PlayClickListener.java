/*
 * Dispatches taps on the play screen by index: 0 opens the shop, 1 to 3 buy boosts with coins, and
 * any other index clears the guess count and posts two delayed actions. A boost first needs
 * hasEnoughCoins to accept the current coins and its cost. It then either runs right away or is
 * handed to showAlert when boost confirmations are enabled.
 */
package app.settings;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.fragments.PlayFragment;

import app.board.GameBoard;

import app.game.state.GameStatsStore;

import app.tasks.TaskRunner;

import kotlin.jvm.internal.Intrinsics;

public final class PlayClickListener implements View.OnClickListener {

    public final int index;
    public final PlayFragment fragment;

    public PlayClickListener(PlayFragment playFragment, int index) {
        this.index = index;
        this.fragment = playFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                // Opens the shop only while the current destination is play, so a tap after the
                // screen was left is ignored. A null destination also counts as not being on play.
                if (destination != null && destination.getId() == R.id.play) {
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_play_to_shop, null);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                GameStatsStore gameState = this.fragment.gameState;
                // checkNotNull throws if gameState is null, so every boost branch needs it set
                // before a tap.
                Intrinsics.checkNotNull(gameState);
                // Costs per boost are 5 coins for index 1, 20 for index 2 and 25 for index 3. The
                // same number is used as the PlayFragmentActions kind, and each index has its own
                // confirm text.
                if (this.fragment.hasEnoughCoins(gameState.getCoins(), 5)) {
                    PlayFragmentActions removeLetterAction = new PlayFragmentActions(this.fragment, 1);
                    // With confirmations on, the action is only passed to showAlert and is not
                    // invoked here; with them off, it runs at once. When hasEnoughCoins refuses,
                    // neither happens.
                    if (gameState.isConfirmBoostsEnabled()) {
                        this.fragment.showAlert(R.string.play_confirm_remove_letter, removeLetterAction);
                        return;
                    } else {
                        removeLetterAction.invoke();
                        return;
                    }
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                GameStatsStore gameStateForReveal = this.fragment.gameState;
                Intrinsics.checkNotNull(gameStateForReveal);
                if (this.fragment.hasEnoughCoins(gameStateForReveal.getCoins(), 20)) {
                    PlayFragmentActions revealLetterAction = new PlayFragmentActions(this.fragment, 2);
                    if (gameStateForReveal.isConfirmBoostsEnabled()) {
                        this.fragment.showAlert(R.string.play_confirm_reveal_letter, revealLetterAction);
                        return;
                    } else {
                        revealLetterAction.invoke();
                        return;
                    }
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                GameStatsStore gameStateForExtraRow = this.fragment.gameState;
                Intrinsics.checkNotNull(gameStateForExtraRow);
                if (this.fragment.hasEnoughCoins(gameStateForExtraRow.getCoins(), 25)) {
                    PlayFragmentActions extraRowAction = new PlayFragmentActions(this.fragment, 3);
                    if (gameStateForExtraRow.isConfirmBoostsEnabled()) {
                        this.fragment.showAlert(R.string.play_confirm_extra_row, extraRowAction);
                        return;
                    } else {
                        extraRowAction.invoke();
                        return;
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                GameBoard gameBoard = this.fragment.board;
                if (gameBoard != null) {
                    // guessCount is set to 0 and the change is announced through
                    // notifyPropertyChanged before either delayed action is posted.
                    gameBoard.guessCount = 0;
                    gameBoard.notifyPropertyChanged(27);
                    PlayFragmentActions disableInputAction = new PlayFragmentActions(this.fragment, 4);
                    // Both actions go to the main looper through TaskRunner with the same code 12.
                    // The kind 4 action is due after 50 ms and the kind 5 action after 100 ms, so
                    // on that single looper kind 4 always runs before kind 5.
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(this.fragment, 12, disableInputAction), 50L);
                    PlayFragmentActions resetBoardAction = new PlayFragmentActions(this.fragment, 5);
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(this.fragment, 12, resetBoardAction), 100L);
                    return;
                }
                // A board that was never set throws here instead of being skipped.
                Intrinsics.throwUninitializedPropertyAccessException("board");
                throw null;
        }
    }
}
