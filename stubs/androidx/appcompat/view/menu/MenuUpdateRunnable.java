// Stands for the runnable CascadingMenuPopup's hover listener posts: closes the submenu shown after the hovered menu.
package androidx.appcompat.view.menu;

import androidx.appcompat.widget.MenuItemHoverListener;

public class MenuUpdateRunnable implements Runnable {
    private final CascadingMenuPopup.CascadingMenuInfo next;

    public MenuUpdateRunnable(MenuItemHoverListener listener, CascadingMenuPopup.CascadingMenuInfo next, MenuItemImpl item, MenuBuilder menu) {
        this.next = next;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
    }
}
