package app.task;

import android.os.Looper;

import com.google.android.gms.internal.ads.Rz;

import java.util.concurrent.Executor;

/**
 * Executor that posts runnables to the main looper.
 */
public final class MainThreadExecutor implements Executor {

    public final Rz handler = new Rz(Looper.getMainLooper(), 3);

    @Override
    public final void execute(Runnable runnable) {
        // Runs asynchronously; the runnable is never executed inline on the caller's thread.
        this.handler.post(runnable);
    }

}
