// Stands for androidx's CoordinatorLayout (a frame here): its last insets w and whether they draw a status bar x.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.view.WindowInsetsWrapper;

public class CoordinatorLayout extends FrameLayout {
    public WindowInsetsWrapper w;
    public boolean x;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected c_2 generateDefaultLayoutParams() {
        return new c_2(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected c_2 generateLayoutParams(ViewGroup.LayoutParams p) {
        return new c_2(p.width, p.height);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof c_2;
    }

    /** Stands for CoordinatorLayout.Behavior. */
    public static class Behavior {
    }
}
