package errors;

/**
 * Thrown by SavedGameRepository.load when no player is signed in.
 */
public class NotSignedInException extends RuntimeException {
}
