// Stands for androidx.core's NestedScrollView: a vertical scroll frame flung by its own OverScroller.
package androidx.core.widget;

import android.content.Context;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

public class NestedScrollView extends FrameLayout {
    public final OverScroller mScroller;

    public NestedScrollView(Context context) {
        super(context);
        mScroller = new OverScroller(context);
    }

    public void fling(int velocityY) {
        // The fling is clamped to 0 through the child's height minus the frame's height, with no
        // overscroll, and no nested-scroll parent is told of it, unlike androidx.
        int range = getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getHeight() - getHeight());
        mScroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, 0, range);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    public float getVerticalScrollFactorCompat() {
        return ViewConfiguration.get(getContext()).getScaledVerticalScrollFactor();
    }
}
