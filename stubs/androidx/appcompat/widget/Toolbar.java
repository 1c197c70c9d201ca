// Stands for appcompat's Toolbar over the platform one: menu providers, click listener and menu view.
package androidx.appcompat.widget;

import android.content.Context;

import androidx.core.view.MenuHostHelper;

import widget.MenuCallbackRef;

public class Toolbar extends android.widget.Toolbar {
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
    public MenuCallbackRef mOnMenuItemClickListener;
    public ActionMenuView mMenuView;

    public Toolbar(Context context) {
        super(context);
    }
}
