/*
 * One-argument callback for the play fragment with two behaviours chosen by kind. Kind 0 takes a
 * LetterTile and adds its letter to the board. Any other kind takes a result string and, when it
 * equals PURCHASED_KEY, refreshes the coin view from the game state. The argument is cast without
 * a type check, so callers must pass the type that matches the kind; both paths return Unit.
 */
package app.settings;

import androidx.databinding.ViewDataBinding;

import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.fragments.PlayFragment;
import com.dralenia.wordgame.lars.ui.view.CoinTextView;

import app.board.GameBoard;
import app.game.state.GameStatsStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wordgame.board.LetterTile;
import errors.RowFullException;

public final class PlayFragmentResultHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final int kind;
    public final PlayFragment fragment;

    public PlayFragmentResultHandler(PlayFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        PlayFragment playFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                LetterTile keyboardLetter = (LetterTile) object;
                try {
                    GameBoard board = playFragment.board;
                    // A RowFullException from addLetter is caught here, so a letter typed into a
                    // full row has no effect and nothing reaches the caller.
                    board.addLetter(keyboardLetter.letter);
                } catch (RowFullException e) {
                    // a rejected letter is ignored
                }
                return unit;
            }

            default: {
                String result = (String) object;
                // Putting the constant first means a null result is simply not a match instead of
                // throwing.
                if ("PURCHASED_KEY".equals(result)) {
                    ViewDataBinding binding = playFragment.binding;
                    // If the binding or game state is null, or the layout has no coin view, the
                    // refresh is skipped.
                    if (binding != null && playFragment.gameState != null) {
                        CoinTextView view = binding.getRoot().findViewById(R.id.coinTextView);
                        if (view != null) {
                            GameStatsStore gameState = playFragment.gameState;
                            view.setCoins(gameState.getCoins());
                        }
                    }
                }
                return unit;
            }
        }
    }
}
