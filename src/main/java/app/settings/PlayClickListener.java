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

    public PlayClickListener(PlayFragment playFragment, int i) {
        this.index = i;
        this.fragment = playFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.index) {
            case 0:
                int i = PlayFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                // Navigates only while the current destination is still this screen, so repeated
                // taps after leaving do nothing.
                if (destination != null && destination.getId() == R.id.play) {
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_play_to_shop, null);
                    return;
                }
                return;
            case 1:
                int i2 = PlayFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                GameStatsStore gameState = this.fragment.gameState;
                Intrinsics.checkNotNull(gameState);
                // Index 1 needs 5 coins, index 2 needs 20, index 3 needs 25; without enough coins
                // nothing happens.
                if (this.fragment.hasEnoughCoins(gameState.getCoins(), 5)) {
                    PlayFragmentActions playFragmentActions = new PlayFragmentActions(this.fragment, 1);
                    GameStatsStore gameState2 = this.fragment.gameState;
                    Intrinsics.checkNotNull(gameState2);
                    // When confirmation is on, the action runs only after the alert is accepted;
                    // otherwise it runs at once.
                    if (gameState2.isConfirmBoostsEnabled()) {
                        this.fragment.showAlert(R.string.play_confirm_remove_letter, playFragmentActions);
                        return;
                    } else {
                        playFragmentActions.invoke();
                        return;
                    }
                }
                return;
            case 2:
                int i3 = PlayFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                GameStatsStore gameState3 = this.fragment.gameState;
                Intrinsics.checkNotNull(gameState3);
                if (this.fragment.hasEnoughCoins(gameState3.getCoins(), 20)) {
                    PlayFragmentActions playFragmentActions2 = new PlayFragmentActions(this.fragment, 2);
                    GameStatsStore gameState4 = this.fragment.gameState;
                    Intrinsics.checkNotNull(gameState4);
                    if (gameState4.isConfirmBoostsEnabled()) {
                        this.fragment.showAlert(R.string.play_confirm_reveal_letter, playFragmentActions2);
                        return;
                    } else {
                        playFragmentActions2.invoke();
                        return;
                    }
                }
                return;
            case 3:
                int i4 = PlayFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                GameStatsStore gameState5 = this.fragment.gameState;
                Intrinsics.checkNotNull(gameState5);
                if (this.fragment.hasEnoughCoins(gameState5.getCoins(), 25)) {
                    PlayFragmentActions playFragmentActions3 = new PlayFragmentActions(this.fragment, 3);
                    GameStatsStore gameState6 = this.fragment.gameState;
                    Intrinsics.checkNotNull(gameState6);
                    if (gameState6.isConfirmBoostsEnabled()) {
                        this.fragment.showAlert(R.string.play_confirm_extra_row, playFragmentActions3);
                        return;
                    } else {
                        playFragmentActions3.invoke();
                        return;
                    }
                }
                return;
            default:
                int i5 = PlayFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                GameBoard gameBoard = this.fragment.board;
                if (gameBoard != null) {
                    // Resets the guess count and reports the change before the delayed actions
                    // run.
                    gameBoard.guessCount = 0;
                    gameBoard.notifyPropertyChanged(27);
                    PlayFragmentActions playFragmentActions4 = new PlayFragmentActions(this.fragment, 4);
                    // The two actions run on the main looper 50 ms and 100 ms later, so action 4
                    // always precedes action 5.
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(this.fragment, 12, playFragmentActions4), 50L);
                    PlayFragmentActions playFragmentActions5 = new PlayFragmentActions(this.fragment, 5);
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(this.fragment, 12, playFragmentActions5), 100L);
                    return;
                }
                // An unset board fails here; the throw after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("board");
                throw null;
        }
    }
}
