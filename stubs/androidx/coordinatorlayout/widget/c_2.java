// Stands for CoordinatorLayout.LayoutParams (R8 name): a child's behavior a_4.
package androidx.coordinatorlayout.widget;

import android.widget.FrameLayout;

public class c_2 extends FrameLayout.LayoutParams {
    public CoordinatorLayout.Behavior a_4;

    public c_2(int width, int height) {
        super(width, height);
    }
}
