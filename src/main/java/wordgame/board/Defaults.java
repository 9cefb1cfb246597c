/*
 * Holds one shared java.util.Random for the package.
 */
package wordgame.board;

import java.util.Random;

public abstract class Defaults {
    public static final Random RANDOM = new Random();
}
