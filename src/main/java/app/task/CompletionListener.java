package app.task;

/**
 * Handler invoked when a task has finished, whatever its outcome.
 */
public interface CompletionListener {

  /**
   * Called with the finished task.
   *
   * @param task the finished task
   */
  void onTaskComplete(ResultTask task);

}
