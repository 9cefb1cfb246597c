package menu;

import support.DropDownListView;

/**
 * A popup that shows a menu in a drop-down list.
 */
public interface MenuPopup {
    void dismiss();

    /**
     * Lets callers reach the list of the showing popup.
     */
    DropDownListView getListView();

    boolean isShowing();

    void show();
}
