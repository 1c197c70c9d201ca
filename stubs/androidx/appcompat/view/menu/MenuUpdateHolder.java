// Stands for appcompat's CascadingMenuPopup: its hover handler and the menus it shows, root first.
package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class MenuUpdateHolder {
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList<MenuNode> showingMenus = new ArrayList<>();
}
