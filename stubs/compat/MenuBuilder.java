// Stands for appcompat's MenuBuilder: the platform menu builder does the work.
package compat;

import android.content.Context;

public class MenuBuilder extends com.android.internal.view.menu.MenuBuilder {
    public MenuBuilder(Context context) {
        super(context);
    }
}
