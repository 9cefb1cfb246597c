package errors;

/** The guessed word is not in the list of allowed words. */
public final class UnknownWordException extends RuntimeException {
}
