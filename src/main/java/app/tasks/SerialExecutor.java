/*
 * Runs submitted tasks one at a time, in submission order, on the wrapped executor: execute queues
 * each task inside a kind-0 TaskRunner, whose finally block calls scheduleNext to start the next
 * queued task.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final Object lock = new Object();
    public final ArrayDeque tasks = new ArrayDeque<>();

    public final Executor executor;

    public Runnable active;

    public SerialExecutor(TaskExecutor executor) {
        this.executor = executor;
    }

    public final void scheduleNext() {
        synchronized (this.lock) {
            Runnable runnable = (Runnable) this.tasks.poll();
            // When the queue is empty, active becomes null, so the next execute call finds it null
            // and restarts the chain.
            active = runnable;
            if (runnable != null) {
                executor.execute(runnable);
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new TaskRunner(this, 0, runnable));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }
}
