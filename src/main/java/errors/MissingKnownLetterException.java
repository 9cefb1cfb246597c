package errors;

/** Hard mode: a letter known to be in the word is missing from the guess. */
public final class MissingKnownLetterException extends RuntimeException {
    /**
     * Only presence is required, so no position is kept.
     */
    public final char letter;

    public MissingKnownLetterException(char letter) {
        this.letter = letter;
    }
}
