// Stands for appcompat's MenuPopupHelper (R8 name): the popup it shows is a platform PopupWindow.
package compat;

import android.widget.PopupWindow;

public class w_2 {
    public PopupWindow j;

    public boolean b() {
        return j != null && j.isShowing();
    }
}
