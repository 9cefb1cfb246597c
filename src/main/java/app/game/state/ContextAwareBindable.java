/*
 * Data-binding observable that holds only the Context it was constructed with.
 */
package app.game.state;

import android.content.Context;

import androidx.databinding.BaseObservable;

public final class ContextAwareBindable extends BaseObservable {
    public final Context context;

    public ContextAwareBindable(Context context) {
        this.context = context;
    }
}
