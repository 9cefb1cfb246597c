/*
 * Binder callback object that carries the TaskCompletionSource AppSetIdCallbackStub completes when
 * the reply arrives; attachInterface registers it under the callback descriptor so local lookups
 * return this object.
 */
package appset;

import app.task.TaskCompletionSource;

public final class AppSetIdCallbackImpl extends AppSetIdCallbackStub {
    public final TaskCompletionSource callback;

    public AppSetIdCallbackImpl(TaskCompletionSource taskCompletionSource) {
        this.callback = taskCompletionSource;
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }
}
