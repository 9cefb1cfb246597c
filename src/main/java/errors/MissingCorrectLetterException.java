package errors;

/** Hard mode: a letter found in place earlier is not at its column (zero-based index) again. */
public final class MissingCorrectLetterException extends RuntimeException {
    /**
     * Together with index, this names the in-place letter that the guess left out.
     */
    public final char letter;
    public final int index;

    public MissingCorrectLetterException(char letter, int index) {
        this.letter = letter;
        this.index = index;
    }
}
