/*
 * Process-wide TaskExecutor singleton that forwards disk work, main-thread checks and main-thread
 * posts to the one ThreadPoolExecutors it owns.
 */
package app.threading;

import java.util.concurrent.Executor;

import androidx.arch.core.executor.TaskExecutor;

public final class AppExecutors extends TaskExecutor {

    /**
     * Routes any runnable to the singleton's disk pool, creating the singleton on first use.
     */
    public static final Executor fallbackExecutor = runnable -> getInstance().executeOnDiskIO(runnable);

    public static volatile AppExecutors instance;

    public final ThreadPoolExecutors executor = new ThreadPoolExecutors();

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock once it is set,
     * and the second check inside the lock stops two threads from each creating an instance.
     */
    public static AppExecutors getInstance() {
        if (instance != null) return instance;
        synchronized (AppExecutors.class) {
            if (instance == null) instance = new AppExecutors();
        }
        return instance;
    }

    @Override
    public final void executeOnDiskIO(Runnable runnable) {
        executor.executeOnDiskIO(runnable);
    }

    @Override
    public final boolean isMainThread() {
        return executor.isMainThread();
    }

    @Override
    public final void postToMainThread(Runnable runnable) {
        executor.postToMainThread(runnable);
    }
}
