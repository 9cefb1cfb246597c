package errors;

/** A guess was submitted while a cell of its row is still empty. */
public final class IncompleteGuessException extends RuntimeException {
}
