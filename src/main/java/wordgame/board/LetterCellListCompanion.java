package wordgame.board;

import core.Serializer;

public final class LetterCellListCompanion {
    /**
     * Entry point for serialization of LetterCellList.
     */
    public final Serializer serializer() {
        return LetterCellListSerializer.INSTANCE;
    }
}
