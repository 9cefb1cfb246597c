package wordgame;

import wordgame.board.LetterState;

/** The switch map over LetterState that GameBoard's hard-mode rules use: CORRECT 1, IN_WORD 2. */
public final class WhenMappings {
    public static final int[] $EnumSwitchMapping$1 = new int[LetterState.values().length];

    static {
        $EnumSwitchMapping$1[LetterState.CORRECT.ordinal()] = 1;
        $EnumSwitchMapping$1[LetterState.IN_WORD.ordinal()] = 2;
    }
}
