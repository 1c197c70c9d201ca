// Stands for appcompat's delayed hover runnable: closes the submenu shown after the hovered menu.
package androidx.appcompat.view.menu;

import widget.MenuItemCallback;

public class MenuUpdateRunnable implements Runnable {
    private final MenuNode next;

    public MenuUpdateRunnable(MenuItemCallback listener, MenuNode next, MenuItemImpl item, MenuBuilder menu) {
        this.next = next;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
    }
}
