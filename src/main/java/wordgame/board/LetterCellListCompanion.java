/*
 * Exposes the singleton LetterCellList serializer through serializer().
 */
package wordgame.board;

import kotlinx.serialization.KSerializer;

public final class LetterCellListCompanion {
    public final KSerializer serializer() {
        return LetterCellListSerializer.INSTANCE;
    }
}
