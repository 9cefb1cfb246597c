/*
 * Contract for a popup that shows a menu list: show it, dismiss it, ask whether it is showing and
 * reach its ListView.
 */
package menu;

import android.widget.ListView;

public interface MenuPopup {
    void dismiss();

    ListView getListView();

    boolean isShowing();

    void show();
}
