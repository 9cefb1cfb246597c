/*
 * Backs a TaskExecutor with a fixed pool of four threads for background work and a lazily created
 * Handler on the main looper for posting to the UI thread. The main handler is built once, on the
 * first post, under a lock, and later posts reuse it.
 */
package app.threading;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.arch.core.executor.TaskExecutor;

public final class ThreadPoolExecutors extends TaskExecutor {

    /**
     * At most four runnables run at once; extra ones queue until a pool thread is free.
     */
    public final ExecutorService threadPool = Executors.newFixedThreadPool(4, new PoolThreadFactory());

    public volatile Handler mainHandler;
    public final Object lock = new Object();

    /**
     * Prefers an asynchronous handler, whose messages are not held back by sync barriers, and
     * falls back to a plain Handler if neither way of building one works.
     */
    public static Handler createHandler(Looper looper) {
        // From API 28 the handler comes from Handler.createAsync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper);
        }
        // Below API 28, try Handler(Looper, Callback, boolean) via reflection
        try {
            Constructor<Handler> ctor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            // The true argument asks for an asynchronous handler; any reflection failure falls
            // through to the plain constructor below.
            return ctor.newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // Continue to fallback: Handler(Looper)
        } catch (InvocationTargetException e) {
            // Continue to fallback: Handler(Looper)
        }
        return new Handler(looper);
    }

    @Override
    public final void executeOnDiskIO(Runnable runnable) {
        threadPool.execute(runnable);
    }

    @Override
    public final boolean isMainThread() {
        // Compares the main looper's thread with the caller's thread, so this works from any
        // thread without needing a handler.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public final void postToMainThread(Runnable runnable) {
        // Checked once outside the lock to skip locking after creation, and again inside so
        // concurrent first posts build only one handler; volatile makes the built handler visible
        // to other threads.
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }
}
