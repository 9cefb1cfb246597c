/*
 * Value object for a board of letter cells, an optional target word and a score. Equality, hashing
 * and text are all built from these three fields.
 */
package app.game.state;

import wordgame.board.LetterCellList;

import kotlin.jvm.internal.Intrinsics;

public final class GameState {
    public final LetterCellList cells;
    public final String targetWord;
    public final int score;

    public GameState(LetterCellList cells, String targetWord, int score) {
        // Only cells is checked, so targetWord may be null while cells never is, which hashCode
        // relies on.
        Intrinsics.checkNotNullParameter(cells, "cells");
        this.cells = cells;
        this.targetWord = targetWord;
        this.score = score;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameState)) {
            return false;
        }
        GameState that = (GameState)other;
        if (!Intrinsics.areEqual(this.cells, that.cells)) {
            return false;
        }
        // areEqual compares null-safely, so two states whose targetWord is null still match.
        if (!Intrinsics.areEqual(this.targetWord, that.targetWord)) {
            return false;
        }
        return this.score == that.score;
    }

    @Override
    public final int hashCode() {
        int result = this.cells.hashCode();
        int wordHash = 31;
        result *= wordHash;
        String word = this.targetWord;
        if (word == null) {
            wordHash = 0;
        } else {
            wordHash = word.hashCode();
        }
        // Example: cells hash 2, null word and score 5 give (2*31 + 0)*31 + 5 = 1927; overflow
        // wraps silently.
        result = (result + wordHash) * 31 + this.score;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GameState(cells=");
        builder.append(this.cells);
        builder.append(", targetWord=");
        builder.append(this.targetWord);
        builder.append(", score=");
        return builder.append(this.score).append(")").toString();
    }
}
