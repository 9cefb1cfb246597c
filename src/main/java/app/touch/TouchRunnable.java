/*
 * Delayed callback posted by ForwardingTouchListener on a down event; variant 0 runs at the tap
 * timeout and any other variant runs at the long-press timeout.
 */
package app.touch;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchRunnable implements Runnable {
    public final int variant;
    public final ForwardingTouchListener listener;

    public TouchRunnable(ForwardingTouchListener forwardingTouchListener, int variant) {
        this.variant = variant;
        this.listener = forwardingTouchListener;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                View view = this.listener.srcView;
                ViewParent parent = view.getParent();
                // The view may have been detached, leaving no parent to notify.
                if (parent == null) {
                    return;
                }
                parent.requestDisallowInterceptTouchEvent(true);
                return;
            default:
                ForwardingTouchListener forwardingTouchListener = this.listener;
                forwardingTouchListener.cancelCallbacks();
                View srcView = forwardingTouchListener.srcView;
                // Long-press forwarding starts only for an enabled view that is not long-clickable
                // and whose subclass accepts the start; the cancelCallbacks call just above has
                // already stopped the tap callback.
                if (!srcView.isEnabled() || srcView.isLongClickable() || !forwardingTouchListener.onForwardingStarted()) {
                    return;
                }
                srcView.getParent().requestDisallowInterceptTouchEvent(true);
                long now = SystemClock.uptimeMillis();
                MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                srcView.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
                // Set last, so the next onTouch call translates events into the popup list.
                forwardingTouchListener.forwarding = true;
                return;
        }
    }
}
