// Stands for appcompat's ActionMenuView over the platform one: its click listener, menu-builder callback and presenter.
package androidx.appcompat.widget;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class ActionMenuView extends android.widget.ActionMenuView {
    public OnMenuItemClickListener mOnMenuItemClickListener;
    public MenuBuilder.Callback mMenuBuilderCallback;
    public ActionMenuPresenter mPresenter;

    public ActionMenuView(Context context) {
        super(context);
    }

    /** Stands for ActionMenuView.OnMenuItemClickListener (the toolbar's listener on its menu view). */
    public interface OnMenuItemClickListener {
    }
}
