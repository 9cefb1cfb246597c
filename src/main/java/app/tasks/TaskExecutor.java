/*
 * Executes each runnable on a newly started thread when mode is 0, and for any other mode runs it
 * synchronously on the calling thread.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {

    public final int mode;

    public TaskExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                new Thread(runnable).start();
                break;
            default:
                runnable.run();
                break;
        }
    }
}
