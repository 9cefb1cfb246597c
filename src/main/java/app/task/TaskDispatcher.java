/*
 * Links a source task to a result task. onComplete hands the finished source task to the executor
 * wrapped in an IndexedRunnable, while onSuccess and onFailure copy a result or an exception
 * straight into task. ListenerCleanup cancels task when the source was canceled.
 */
package app.task;

import app.common.IndexedRunnable;

import java.util.concurrent.Executor;

/**
 * Hands a finished task to the executor and forwards success or failure to its result task.
 */
public final class TaskDispatcher implements TaskListener, SuccessListener, FailureListener {

    public final Executor executor;
    public final TaskTransform callback;
    public final ResultTask task;
    public final int kind;

    public TaskDispatcher(Executor executor, TaskTransform continuation, ResultTask task, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.callback = continuation;
        this.task = task;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.task.setResult(obj);
    }

    @Override
    public final void onComplete(ResultTask task) {
        // kind chooses the IndexedRunnable code: 27 for kind 0 and 28 for any other kind. Nothing
        // else differs between the branches.
        switch (this.kind) {
            case 0:
                Executor executor = this.executor;
                executor.execute(new IndexedRunnable(this, 27, task));
                break;
            default:
                Executor executor2 = this.executor;
                executor2.execute(new IndexedRunnable(this, 28, task));
                break;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        this.task.setException(e);
    }

}
