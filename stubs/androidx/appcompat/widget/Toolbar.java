// Stands for appcompat's Toolbar over the platform one: menu providers, click listener and menu view.
package androidx.appcompat.widget;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

import viewcompat.MenuItemFilter;

import widget.MenuCallbackRef;

public class Toolbar extends android.widget.Toolbar {
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
    public MenuCallbackRef mOnMenuItemClickListener;
    public ActionMenuView mMenuView;

    public Toolbar(Context context) {
        super(context);
    }

    /** Stands for androidx.core's MenuHostHelper: the registered menu providers. */
    public static class MenuHostHelper {
        public final CopyOnWriteArrayList<MenuItemFilter> mMenuProviders = new CopyOnWriteArrayList<>();
    }
}
