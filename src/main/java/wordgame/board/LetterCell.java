/*
 * Observable, serializable grid cell holding a letter, its LetterState and a locked flag. The two
 * setters store the value and then notify data binding with a fixed field id.
 */
package wordgame.board;

import androidx.databinding.BaseObservable;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.EnumSerializer;

public final class LetterCell extends BaseObservable {
    public static final LetterCellCompanion Companion = new LetterCellCompanion();
    /**
     * Slot 1 holds the LetterState enum serializer that LetterCellSerializer reuses for state;
     * slots 0 and 2 are null.
     */
    public static final KSerializer[] LETTER_SERIALIZERS =
        new KSerializer[]{null, new EnumSerializer("com.dralenia.wordgame.lars.business.LetterState", LetterState.values()), null};

    public boolean locked;

    public LetterState state;

    public Character letter;

    public final void setLetter(Character letter) {
        this.letter = letter;
        notifyPropertyChanged(19);
    }

    public final void setState(LetterState state) {
        this.state = state;
        notifyPropertyChanged(32);
    }
}
