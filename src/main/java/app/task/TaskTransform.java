package app.task;

/**
 * Produces a value from a finished task.
 */
public interface TaskTransform {

  /**
   * Called with the finished task.
   *
   * @param task the finished task
   */
  Object transform(ResultTask task);

}
