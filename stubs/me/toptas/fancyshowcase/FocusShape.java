package me.toptas.fancyshowcase;

/**
 * Stand-in for me.toptas.fancyshowcase.FocusShape (FancyShowCaseView, not served by any registry
 * here): the shape of the frame drawn around the focused view.
 */
public enum FocusShape {
    ROUNDED_RECTANGLE
}
