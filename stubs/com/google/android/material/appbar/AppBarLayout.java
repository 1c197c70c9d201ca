// Stands for material's AppBarLayout (a vertical LinearLayout): its insets p and status-bar foreground F.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import app.view.WindowInsetsWrapper;

public class AppBarLayout extends LinearLayout {
    public WindowInsetsWrapper p;
    public Drawable F;

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public int getTopInset() {
        return p != null ? p.getTopInset() : 0;
    }
}
