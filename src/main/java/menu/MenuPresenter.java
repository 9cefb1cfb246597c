/*
 * Contract for an object that presents an appcompat MenuBuilder. initForMenu binds it to a menu.
 * It then flags action items, expands item action views, reacts to submenu selection and menu
 * closing, refreshes its view and restores saved state from a Parcelable.
 */
package menu;

import android.content.Context;
import android.os.Parcelable;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public interface MenuPresenter {
    boolean expandItemActionView(MenuItemImpl menuItem);

    boolean flagActionItems(MenuItemImpl menuItem);

    void initForMenu(Context context, MenuBuilder menu);

    boolean isOverflowShown();

    void onCloseMenu(MenuBuilder menu, boolean closeAll);

    void restoreInstanceState(Parcelable parcelable);

    boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder);

    void updateMenuView();
}
