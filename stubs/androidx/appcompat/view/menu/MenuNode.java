// Stands for appcompat's CascadingMenuPopup.CascadingMenuInfo: one showing menu of a cascade.
package androidx.appcompat.view.menu;

public class MenuNode {
    public final MenuBuilder menu;

    public MenuNode(MenuBuilder menu) {
        this.menu = menu;
    }
}
