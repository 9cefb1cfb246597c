package wordgame.board;

import androidx.databinding.BaseObservable;

/**
 * A keyboard-style tile whose state tracks the best result seen for its letter.
 */
public final class LetterTile extends BaseObservable {

    public final char letter;

    public LetterState state;

    public LetterTile(char letter) {
        super();
        this.letter = letter;
    }

    public final void setState(LetterState state) {
        // A worse state never replaces a better one (the enum runs from best to worst).
        if (this.state != null && state != null && state.compareTo(this.state) > 0) return;
        this.state = state;
        // Signals data binding that the state property changed.
        notifyPropertyChanged(32);
    }
}
