// Stands for appcompat's ActionMenuView over the platform one: its click listener, menu-builder callback and presenter.
package androidx.appcompat.widget;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

import widget.OverflowCallback;

public class ActionMenuView extends android.widget.ActionMenuView {
    public OverflowCallback mOnMenuItemClickListener;
    public MenuBuilder.Callback mMenuBuilderCallback;
    public ActionMenuPresenter mPresenter;

    public ActionMenuView(Context context) {
        super(context);
    }
}
