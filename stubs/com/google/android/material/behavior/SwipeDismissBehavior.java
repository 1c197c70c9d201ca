// Stands for material's SwipeDismissBehavior: its swipe direction and dismiss listener.
package com.google.android.material.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SwipeDismissBehavior extends CoordinatorLayout.Behavior {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;

    public int swipeDirection;
    public OnDismissListener listener;

    /** Whether the view may be dismissed; every view may unless a subclass says otherwise. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }

    /** Stands for SwipeDismissBehavior.OnDismissListener. */
    public interface OnDismissListener {
        void onDismiss(View view);
    }
}
