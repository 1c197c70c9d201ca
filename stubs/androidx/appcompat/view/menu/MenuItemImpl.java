// Stands for appcompat's MenuItemImpl: a menu item (the platform's ActionMenuItem does the work).
package androidx.appcompat.view.menu;

import android.content.Context;

import com.android.internal.view.menu.ActionMenuItem;

public class MenuItemImpl extends ActionMenuItem {
    public MenuItemImpl(Context context, int id, CharSequence title) {
        super(context, 0, id, 0, 0, title);
    }
}
