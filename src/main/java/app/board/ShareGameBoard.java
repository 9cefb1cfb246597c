/*
 * Board whose onSubmitStarted hook saves a GameState built from the current guesses and answer
 * through GameStorage.saveGame, keyed by word length.
 */
package app.board;

import app.game.state.GameState;
import app.storage.GameStorage;

public final class ShareGameBoard extends GameBoard {

    @Override
    public final void onSubmitStarted() {
        dictionary.saveGame(wordLength, "", new GameState(this.guesses, this.answer, 0));
    }

    public ShareGameBoard(GameStorage dictionary, String language, int wordLength, boolean hardMode) {
        super(dictionary, language, wordLength, hardMode);
    }
}
