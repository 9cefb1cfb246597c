/*
 * Gives each thread it creates a numbered name, counting up from 0 across every call on the same
 * factory.
 */
package app.threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the disk-IO pool's threads arch_disk_io_0, arch_disk_io_1, ...
 */
public final class PoolThreadFactory implements ThreadFactory {

    /**
     * getAndIncrement keeps the numbers unique when threads are created concurrently.
     */
    public final AtomicInteger threadId = new AtomicInteger(0);

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName(String.format("arch_disk_io_%d", threadId.getAndIncrement()));
        return thread;
    }
}
