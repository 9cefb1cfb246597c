package app.task;

import checks.Guard;

/**
 * Owns a task and completes it with a result or a failure.
 */
public final class TaskController {

  public final ResultTask task;

  /**
   * Creates a controller with a new, unfinished task.
   */
  public TaskController() {
    this.task = new ResultTask();
  }

  /**
   * Completes the task successfully with the given result.
   */
  public final void setResult(Object result) {
    this.task.setResult(result);
  }

  /**
   * Fails the task with the given exception.
   */
  public final void setException(Exception exception) {
    this.task.setException(exception);
  }

  /**
   * Fails the task with the given exception, if the task is not already complete.
   */
  public final void trySetException(Exception e) {
    // A null exception is rejected before the lock is taken, so the task never completes with no
    // cause.
    Guard.requireNotNullWithMessage(e, "Exception must not be null");
    synchronized (task.lock) {
      // Only the first completion counts; later calls return without touching the result or
      // notifying listeners.
      if (this.task.complete) {
        return; // Task was already complete so just don't notify.
      }
      this.task.complete = true;
      this.task.exception = e;
    }

    // Listeners are dispatched outside the lock so their callbacks cannot deadlock against it.
    this.task.listeners.dispatch(this.task);
  }

}
