package app.threading;

import executor.BaseExecutor;

public final class AppExecutors extends BaseExecutor {

    public static final FallbackExecutor fallbackExecutor = new FallbackExecutor(1);

    /**
     * volatile so the double-checked getInstance() never returns a partly constructed object.
     */
    public static volatile AppExecutors instance;

    public final ThreadPoolExecutors executor = new ThreadPoolExecutors();

    public static AppExecutors getInstance() {
        if (instance != null) return instance;
        // The lock is taken only on first use. The second null check prevents two threads from
        // each creating an instance.
        synchronized (AppExecutors.class) {
            if (instance == null) instance = new AppExecutors();
        }
        return instance;
    }

    public final void executeOnPool(Runnable runnable) {
        executor.executeOnPool(runnable);
    }

    public final void postToMainThread(Runnable runnable) {
        executor.postToMainThread(runnable);
    }
}
