/*
 * Order matters: LetterTile.setState never replaces a constant with a later one.
 */
package wordgame.board;

public enum LetterState {
    CORRECT,
    IN_WORD,
    WRONG
}
