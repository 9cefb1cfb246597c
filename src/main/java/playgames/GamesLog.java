package playgames;

import billing.TagLogger;

import text.Strings;

public abstract class GamesLog {
    public static final TagLogger logger = new TagLogger("Games");

    /**
     * For "x" this returns "PlayGamesServices[x]".
     */
    public static String withTag(final String str) {
        return Strings.concat("PlayGamesServices[", str, "]");
    }
}
