package listeners;

import com.dralenia.wordgame.lars.ui.fragments.TutorialFragment;

import java.util.Locale;

import app.board.PlainGameBoard;
import me.toptas.fancyshowcase.listener.DismissListener;

/**
 * Fills the next sample row of the tutorial board once a step is dismissed: kind 1 (after the
 * intro) guesses a sample word into row 0, kind 0 (after row 0 was shown) guesses the answer into
 * row 1, so the following step shows a coloured row.
 */
public final class TutorialStepListener implements DismissListener {

    public final TutorialFragment fragment;
    public final int kind;

    public TutorialStepListener(TutorialFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(String id) {
        PlainGameBoard board = fragment.board;
        // The board stays null until the fragment sets it, and a dismiss before then does nothing.
        if (board == null) {
            return;
        }
        String word;
        if (kind == 1) {
            // One of the tutorial's valid words that shares some letters with the sample answer.
            word = Locale.getDefault().getLanguage().equals("de") ? "sechs" : "games";
        } else {
            word = board.answer;
        }
        // The word is typed letter by letter into the open row, as a player would, then submitted,
        // so the board colours the row by its own rules.
        for (char letter : word.toCharArray()) {
            board.addLetter(letter);
        }
        board.submitGuess();
    }
}
