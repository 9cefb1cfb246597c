package wordgame.board;

import core.Serializer;

public final class LetterCellCompanion {
    /**
     * Entry point for serialization of LetterCell.
     */
    public final Serializer serializer() {
        return LetterCellSerializer.INSTANCE;
    }
}
