package app.settings;

import androidx.databinding.m_2;

import com.dralenia.wordgame.lars.ui.fragments.PlayFragment;
import com.dralenia.wordgame.lars.ui.view.CoinTextView;

import app.board.GameBoard;
import app.game.state.GameStatsStore;
import callbacks.Callback1;
import lambdas.LambdaBase;
import values.UnitValue;
import wordgame.board.LetterTile;
import errors.RowFullException;

/**
 * Callback with one argument; kind 0 handles a keyboard tap, any other kind handles a result
 * string from a purchase flow.
 */
public final class PlayFragmentResultHandler extends LambdaBase implements Callback1 {

    public final int kind;
    public final PlayFragment fragment;

    public PlayFragmentResultHandler(PlayFragment fragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object object) {
        UnitValue unit = UnitValue.INSTANCE;
        int i = this.kind;
        PlayFragment playFragment = this.fragment;
        switch (i) {
            case 0: {
                LetterTile keyboardLetter = (LetterTile) object;
                int stable = PlayFragment.$stable;
                try {
                    GameBoard board = playFragment.board;
                    // The typed letter comes from the tile tapped on the on-screen keyboard.
                    board.typeLetter(keyboardLetter.letter);
                } catch (RowFullException e) {
                    // a rejected letter is ignored
                }
                return unit;
            }

            default: {
                String result = (String) object;
                int stable = PlayFragment.$stable;
                // Only a PURCHASED_KEY result refreshes the coin display; other results are
                // ignored.
                if ("PURCHASED_KEY".equals(result)) {
                    m_2 binding = playFragment.binding;
                    // Both the binding and the stats store may be gone if the view was destroyed
                    // before the result arrived.
                    if (binding != null && playFragment.gameState != null) {
                        CoinTextView view = (CoinTextView) binding.u.findViewById(2131231336);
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
