package me.toptas.fancyshowcase;

import java.util.LinkedList;

/**
 * Stand-in for me.toptas.fancyshowcase.FancyShowCaseQueue (FancyShowCaseView, not served by any
 * registry here): shows its showcases one after another, the next when the user dismisses one.
 */
public class FancyShowCaseQueue {

    private final LinkedList<FancyShowCaseView> queue = new LinkedList<>();
    private FancyShowCaseView current;

    public FancyShowCaseQueue add(FancyShowCaseView view) {
        queue.add(view);
        return this;
    }

    public void show() {
        current = queue.poll();
        if (current != null) {
            current.queueListener = this::show;
            current.show();
        }
    }

    /** Drops the steps not shown yet and, with hideCurrent, removes the one on screen. */
    public void cancel(boolean hideCurrent) {
        queue.clear();
        if (hideCurrent && current != null) {
            current.hide();
        }
        current = null;
    }
}
