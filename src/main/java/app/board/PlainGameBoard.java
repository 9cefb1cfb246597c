/*
 * Concrete board that adds nothing and keeps every inherited behaviour, including the empty
 * onSubmitStarted hook.
 */
package app.board;

import app.storage.GameStorage;

public final class PlainGameBoard extends GameBoard {

    public PlainGameBoard(GameStorage dictionary, String language, int wordLength, boolean hardMode) {
        super(dictionary,language, wordLength, hardMode);
    }
}
