package errors;

/** A letter was typed while the open row has no empty cell left. */
public final class RowFullException extends RuntimeException {
}
