// Stands for material's SwipeDismissBehavior: swipe direction e (0 start-to-end, 1 end-to-start) and listener b.
package com.google.android.material.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.swipe.DismissListener;

public class SwipeDismissBehavior extends CoordinatorLayout.Behavior {
    public int e;
    public DismissListener b;

    /** Whether the view may be dismissed; every view may unless a subclass says otherwise. */
    public boolean s(View view) {
        return true;
    }
}
