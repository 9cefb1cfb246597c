package app.task;

/**
 * Interface for a class to consume Task results.
 */
public interface TaskListener {
    /**
     * Called once the task has finished, whatever the outcome.
     */
    void onComplete(ResultTask task);
}
