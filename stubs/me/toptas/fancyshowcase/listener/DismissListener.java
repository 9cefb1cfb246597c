package me.toptas.fancyshowcase.listener;

/**
 * Stand-in for me.toptas.fancyshowcase.listener.DismissListener (FancyShowCaseView, not served by
 * any registry here): told when the user dismisses a showcase.
 */
public interface DismissListener {

    void onDismiss(String id);
}
