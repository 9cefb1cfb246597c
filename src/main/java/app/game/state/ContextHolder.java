/*
 * Immutable wrapper around one Context supplied at construction.
 */
package app.game.state;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
