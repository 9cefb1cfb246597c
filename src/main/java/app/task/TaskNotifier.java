/*
 * Adapts one listener to a ResultTask outcome: the constructor overload fixes kind and with it the
 * listener type. onComplete posts work to the executor only when the outcome fits: kind 0 reacts
 * to cancellation, 1 to any completion, 2 to failure and 3 to success. The null check of listener
 * happens under lock, and the posted runnables take the same lock again before calling it.
 */
package app.task;

import app.common.IndexedRunnable;
import app.tasks.TaskExecutor;

import java.util.concurrent.Executor;

/**
 * Wrapper around a listener that notifies it about a Task on its executor.
 */
public final class TaskNotifier implements TaskListener {

    public final Executor executor;
    public final Object listener;
    /**
     * Shared with NotifyRunnable and ListenerCleanup, which synchronize on it before touching
     * listener.
     */
    public final Object lock;
    public final int kind;

    // Forwards a cancellation of the task
    private void notifyCanceled(ResultTask task) {
        if (task.canceled) {
            synchronized (lock) {
                if (((TaskDispatcher) listener) == null) {
                    return;
                }
            }
            // The lock is released before posting, so ListenerCleanup checks listener again when
            // it runs.
            executor.execute(new ListenerCleanup(this));
        }
    }

    // Notifies a failure listener when the task neither succeeded nor was canceled
    private void notifyFailure(ResultTask task) {
        // A failure means a task that is neither successful nor canceled, so cancellation never
        // reaches a failure listener.
        if (task.isSuccessful() || task.canceled) {
            return;
        }
        synchronized (lock) {
            if (((FailureListener) listener) == null) {
                return;
            }
        }
        executor.execute(new NotifyRunnable(this, 0, task));
    }

    // Notifies a completion listener regardless of the outcome
    private void notifyComplete(ResultTask task) {
        synchronized (lock) {
            if (((CompletionListener) listener) == null) {
                return;
            }
        }
        // Posted for every outcome alike: success, failure or cancellation.
        executor.execute(new IndexedRunnable(this, 29, task));
    }

    @Override
    public final void onComplete(ResultTask task) {
        switch (this.kind) {
            case 0:
                notifyCanceled(task);
                break;
            case 1:
                notifyComplete(task);
                break;
            case 2:
                notifyFailure(task);
                break;
            default:
                if (task.isSuccessful()) {
                    synchronized (lock) {
                        if (((SuccessListener) listener) == null) {
                            return;
                        }
                    }
                    executor.execute(new NotifyRunnable(this, 1, task));
                }
                break;
        }
    }

    /**
     * Only this overload yields kind 0. It requires a TaskExecutor and a TaskDispatcher, the type
     * that notifyCanceled casts listener to.
     */
    public TaskNotifier(TaskExecutor executor, TaskDispatcher listener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskNotifier(Executor executor, CompletionListener listener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskNotifier(Executor executor, FailureListener listener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskNotifier(Executor executor, SuccessListener listener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }
}
