// Stands for appcompat's MenuPresenter; only its Callback is used here.
package androidx.appcompat.view.menu;

public interface MenuPresenter {
    /** Stands for MenuPresenter.Callback: told when a menu closes or a submenu opens. */
    interface Callback {
        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

        boolean onOpenSubMenu(MenuBuilder subMenu);
    }
}
