/*
 * Shared Games logger plus a helper that wraps a tag, so "Auth" becomes "PlayGamesServices[Auth]".
 */
package playgames;

import com.google.android.gms.common.internal.GmsLogger;

public abstract class GamesLog {
    public static final GmsLogger logger = new GmsLogger("Games");

    public static String withTag(final String tag) {
        return "PlayGamesServices[" + tag + "]";
    }
}
