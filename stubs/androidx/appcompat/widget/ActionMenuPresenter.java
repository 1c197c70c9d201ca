// Stands for appcompat's ActionMenuPresenter: its menu and callback (BaseMenuPresenter's) and the overflow popup hideOverflowMenu() hides.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.MenuPresenter;

public class ActionMenuPresenter {
    public MenuBuilder mMenu;
    public MenuPresenter.Callback mCallback;
    public MenuPopupHelper mOverflowPopup;

    public boolean hideOverflowMenu() {
        if (mOverflowPopup != null && mOverflowPopup.isShowing()) {
            mOverflowPopup.mPopup.dismiss();
            return true;
        }
        return false;
    }
}
