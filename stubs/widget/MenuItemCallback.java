// Stands for appcompat's MenuItemHoverListener.
package widget;

import android.view.MenuItem;

import compat.MenuBuilder;
import compat.MenuItemImpl;

public interface MenuItemCallback {
    void scheduleMenuUpdate(MenuBuilder menu, MenuItemImpl item);

    void cancelPending(MenuBuilder menu, MenuItem item);
}
