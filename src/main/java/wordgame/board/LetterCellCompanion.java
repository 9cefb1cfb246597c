/*
 * Exposes the singleton LetterCell serializer through serializer().
 */
package wordgame.board;

import kotlinx.serialization.KSerializer;

public final class LetterCellCompanion {
    public final KSerializer serializer() {
        return LetterCellSerializer.INSTANCE;
    }
}
