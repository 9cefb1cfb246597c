package app.task;

/**
 * Runs after the source task was canceled and cancels the dispatcher's result task.
 */
public final class ListenerCleanup implements Runnable {

    public final TaskNotifier owner;

    public ListenerCleanup(TaskNotifier taskNotifier) {
        this.owner = taskNotifier;
    }

    @Override
    public final void run() {
        // Holds the owner's lock so the listener cannot be swapped while its result task is
        // canceled.
        synchronized (this.owner.lock) {
            TaskDispatcher listener = (TaskDispatcher) this.owner.listener;
            // A null listener means there is no result task to cancel.
            if (listener != null) {
                listener.task.cancel();
            }
        }
    }
}
