// Stands for appcompat's Toolbar over the platform one: menu providers, click listener and menu view.
package androidx.appcompat.widget;

import android.content.Context;

import androidx.core.view.MenuHostHelper;

public class Toolbar extends android.widget.Toolbar {
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
    public OnMenuItemClickListener mOnMenuItemClickListener;
    public ActionMenuView mMenuView;

    public Toolbar(Context context) {
        super(context);
    }

    /** Stands for Toolbar.OnMenuItemClickListener. */
    public interface OnMenuItemClickListener {
    }

    /** Stands for the toolbar's mMenuViewItemClickListener, the listener it sets on its menu view: belongs to its toolbar. */
    public static class MenuViewItemClickListener implements ActionMenuView.OnMenuItemClickListener {
        public final Toolbar toolbar;

        public MenuViewItemClickListener(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
