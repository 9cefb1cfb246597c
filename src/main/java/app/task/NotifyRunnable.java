/*
 * target and result change meaning with kind. For kinds 0 and 1 they are a TaskNotifier and its
 * task; for kind 2, a callable and its task; otherwise, a BoundedDispatcher and the next runnable.
 * Listener calls run while holding the notifier's lock, the same lock TaskNotifier takes before
 * posting.
 */
package app.task;

import checks.Guard;

import com.google.android.gms.internal.ads.kz;

import contexts.EmptyContext;

import coroutineutil.CoroutineHelpers;

import dispatching.BoundedDispatcher;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Runnable that, by kind, delivers a task's failure or result to a notifier's listener,
 * completes a task from a callable, or drains the queue of a bounded dispatcher.
 */
public final class NotifyRunnable implements Runnable {

    public final int kind;
    public final Object target;
    /**
     * Not final, because the draining kind replaces it with each runnable it polls.
     */
    public Object result;

    public NotifyRunnable(Object target, int kind, Object result) {
        this.kind = kind;
        this.target = target;
        this.result = result;
    }

    /**
     * Kind 2 keeps the task in result and the callable in target.
     */
    public NotifyRunnable(ResultTask task, kz callable) {
        this.kind = 2;
        this.result = task;
        this.target = callable;
    }

    /**
     * The exception is read and checked inside the lock, and onFailure runs before the lock is
     * released.
     */
    private void deliverFailure() {
        synchronized (((TaskNotifier) this.target).lock) {
            if (((FailureListener) ((TaskNotifier) this.target).listener) != null) {
                FailureListener listener = (FailureListener) ((TaskNotifier) this.target).listener;
                Exception exception = ((ResultTask) this.result).getException();
                Guard.requireNotNull(exception);
                listener.onFailure(exception);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                deliverFailure();
                break;
            case 1:
                synchronized (((TaskNotifier) this.target).lock) {
                    if (((SuccessListener) ((TaskNotifier) this.target).listener) != null) {
                        ((SuccessListener) ((TaskNotifier) this.target).listener).onSuccess(((ResultTask) this.result).getResult());
                    }
                }
                break;
            case 2:
                // The callable's return value becomes the task's result. An Exception is stored as
                // is, while an Error or other Throwable is wrapped in a RuntimeException because
                // setException takes an Exception.
                try {
                    ((ResultTask) this.result).setResult(((Callable) this.target).call());
                    break;
                } catch (Exception e) {
                    ((ResultTask) this.result).setException(e);
                    break;
                } catch (Throwable e2) {
                    ((ResultTask) this.result).setException(new RuntimeException(e2));
                    break;
                }
            default:
                // Trace: with 20 runnables queued behind the first, i reaches 16 after the 16th
                // poll. If the parent then needs dispatch, the loop stops with the 17th runnable
                // held in result, and this runnable is dispatched again to carry on from it. A
                // runnable that throws is reported, and the loop still moves on to the next one.
                int i = 0;
                BoundedDispatcher dispatcher;
                // Run queued tasks, yielding back to the parent after 16 if it asks for dispatch
                do {
                    try {
                        ((Runnable) result).run();
                    } catch (Throwable th) {
                        CoroutineHelpers.reportException(EmptyContext.INSTANCE, th);
                    }
                    dispatcher = (BoundedDispatcher) this.target;
                    AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = BoundedDispatcher.workerCountUpdater;
                    Runnable runnable = dispatcher.pollTask();
                    // An empty queue ends the run without dispatching again.
                    if (runnable == null) {
                        return;
                    }
                    result = runnable;
                    i = i + 1;
                } while (i < 16 || !dispatcher.parent.needsDispatch());
                dispatcher.parent.dispatch(dispatcher, this);
                break;
        }
    }
}
