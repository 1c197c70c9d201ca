// Stands for appcompat's MenuPopupHelper: the popup it shows is a platform PopupWindow.
package androidx.appcompat.view.menu;

import android.widget.PopupWindow;

public class MenuPopupHelper {
    public PopupWindow mPopup;

    public boolean isShowing() {
        return mPopup != null && mPopup.isShowing();
    }
}
