// Stands for appcompat's MenuItemHoverListener.
package widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuItemCallback {
    void scheduleMenuUpdate(MenuBuilder menu, MenuItemImpl item);

    void cancelPending(MenuBuilder menu, MenuItem item);
}
