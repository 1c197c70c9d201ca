// Stands for appcompat's SubMenuBuilder: a menu opened from an item of its parent menu.
package androidx.appcompat.view.menu;

import android.content.Context;

public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder mParentMenu;
    public final MenuItemImpl mItem;

    public SubMenuBuilder(Context context, MenuBuilder parentMenu, MenuItemImpl item) {
        super(context);
        mParentMenu = parentMenu;
        mItem = item;
    }

    @Override
    public com.android.internal.view.menu.MenuBuilder getRootMenu() {
        return mParentMenu.getRootMenu();
    }
}
