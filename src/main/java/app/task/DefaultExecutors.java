/*
 * Shared executors built once at class load: one posting to the main looper and a TaskExecutor
 * created with 1.
 */
package app.task;

import app.tasks.TaskExecutor;

public abstract class DefaultExecutors {

    public static final MainThreadExecutor mainExecutor = new MainThreadExecutor();
    public static final TaskExecutor serialExecutor = new TaskExecutor(1);

}
