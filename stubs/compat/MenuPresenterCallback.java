// Stands for appcompat's MenuPresenter.Callback.
package compat;

public interface MenuPresenterCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(MenuBuilder menu);
}
