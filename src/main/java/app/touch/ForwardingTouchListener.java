/*
 * Watches touches on a source view and, once a drag leaves the view or a long press times out,
 * redirects the rest of the gesture into a popup's drop-down list. Before forwarding, onTouch
 * posts the tap and long-press TouchRunnables and checks the slop bounds. While forwarding, it
 * translates each event into list coordinates. The forwarding flag and activePointerId are shared
 * with TouchRunnable, which can switch forwarding on from a delayed callback, and subclasses
 * supply the popup and can veto the start.
 */
package app.touch;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.MenuPopupWindow;

import menu.MenuPopup;

/**
 * A {@link View.OnTouchListener} that forwards motion events to a popup menu.
 */
public abstract class ForwardingTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public final View srcView;
    public final int tapTimeout;
    public final int longPressTimeout;
    public final float touchSlop;
    /**
     * Pointer id captured on ACTION_DOWN. It selects the tracked finger on each move, is passed to
     * the list while forwarding, and is reset to INVALID_POINTER_ID on detach.
     */
    public int activePointerId;
    /**
     * Created lazily on the first down and reused; TouchRunnable variant 1 tries to start
     * forwarding.
     */
    public TouchRunnable longPressRunnable;
    /**
     * Variant 0, which stops the parent from intercepting once the tap timeout passes.
     */
    public TouchRunnable tapTimeoutRunnable;
    public boolean forwarding;
    public final int[] tmpLocation = new int[2];

    public ForwardingTouchListener(View view) {
        srcView = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(view.getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // Midpoint of the tap and long-press timeouts; for example, tap 100 ms and long press 500
        // ms give (500 + 100) / 2 = 300 ms.
        longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    /**
     * @return the popup to forward motion events to.
     */
    public abstract MenuPopup getPopup();

    /**
     * Called when forwarding for the listened-to view has started.
     *
     * @return {@code true} if forwarding should continue, {@code false} if
     *         forwarding is not allowed
     */
    public abstract boolean onForwardingStarted();

    /** Dismisses the popup when forwarding stops. */
    public boolean dismissPopup() {
        MenuPopup popup = getPopup();
        if (popup != null && popup.isShowing()) popup.dismiss();
        return true;
    }

    /** Cancels long-press and tap-timeout callbacks. */
    public final void cancelCallbacks() {
        if (this.longPressRunnable != null) this.srcView.removeCallbacks(this.longPressRunnable);
        if (this.tapTimeoutRunnable != null) this.srcView.removeCallbacks(this.tapTimeoutRunnable);
    }

    @Override
    public final void onViewAttachedToWindow(View view) {}

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.forwarding = false;
        this.activePointerId = MotionEvent.INVALID_POINTER_ID;
        // A pending tap-timeout callback is removed so it does not fire after detach.
        if (this.tapTimeoutRunnable != null) this.srcView.removeCallbacks(this.tapTimeoutRunnable);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean wasForwarding = this.forwarding;
        boolean forward;
        if (wasForwarding) {
            boolean handled = false;
            MenuPopup popup = getPopup();
            if (popup != null && popup.isShowing()) {
                MenuPopupWindow.MenuDropDownListView dropDownListView = (MenuPopupWindow.MenuDropDownListView) popup.getListView();
                if (dropDownListView != null && dropDownListView.isShown()) {
                    // Coordinates go from source-view space to list space: with the source at
                    // screen (100, 200), the list at (80, 260) and a touch at (10, 5), the point
                    // becomes (110, 205) and then (30, -55).
                    MotionEvent eventNoHistory = MotionEvent.obtainNoHistory(event);
                    int[] location = this.tmpLocation;
                    this.srcView.getLocationOnScreen(location);
                    eventNoHistory.offsetLocation(location[0], location[1]);
                    dropDownListView.getLocationOnScreen(location);
                    eventNoHistory.offsetLocation(-location[0], -location[1]);
                    boolean forwarded = dropDownListView.onForwardedEvent(eventNoHistory, this.activePointerId);
                    // The copy was obtained here, so it is recycled here; the original event
                    // belongs to the caller.
                    eventNoHistory.recycle();
                    int action = event.getActionMasked();
                    // Up and cancel end forwarding even when the list took them.
                    if (forwarded && (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL)) handled = true;
                }
            }
            // Keep forwarding while the popup takes the events; otherwise stop unless dismissing refuses.
            forward = handled || !dismissPopup();
        } else if (!this.srcView.isEnabled()) {
            forward = false;
        } else {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    this.activePointerId = event.getPointerId(0);
                    if (this.tapTimeoutRunnable == null) this.tapTimeoutRunnable = new TouchRunnable(this, 0);
                    this.srcView.postDelayed(this.tapTimeoutRunnable, this.tapTimeout);
                    if (this.longPressRunnable == null) this.longPressRunnable = new TouchRunnable(this, 1);
                    this.srcView.postDelayed(this.longPressRunnable, this.longPressTimeout);
                    forward = false;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    cancelCallbacks();
                    forward = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    forward = false;
                    // findPointerIndex returns -1 once the tracked pointer is gone, and the move
                    // is then ignored.
                    int pointerIndex = event.findPointerIndex(this.activePointerId);
                    if (pointerIndex >= 0) {
                        float x = event.getX(pointerIndex);
                        float y = event.getY(pointerIndex);
                        // Leaving the view bounds, widened by touchSlop on every side, starts
                        // forwarding; with a width of 200 and a slop of 8, x must stay inside [-8,
                        // 208) to avoid it.
                        if (!(x >= -this.touchSlop) || !(y >= -this.touchSlop) || !(x < (this.srcView.getRight() - this.srcView.getLeft()) + this.touchSlop) || !(y < this.srcView.getBottom() - this.srcView.getTop() + this.touchSlop)) {
                            cancelCallbacks();
                            this.srcView.getParent().requestDisallowInterceptTouchEvent(true);
                            forward = onForwardingStarted();
                            break;
                        }
                    }
                    break;
                default:
                    forward = false;
                    break;
            }
            // A synthetic cancel clears the source view's own press and click tracking, because
            // that view will not see the matching up event.
            if (forward) {
                long now = SystemClock.uptimeMillis();
                MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                this.srcView.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
        }
        this.forwarding = forward;
        // Returning true when forwarding has just ended also consumes that final event, so it does
        // not reach the source view.
        return forward || wasForwarding;
    }
}
