// Stands for androidx's RecyclerView (a frame here): dispatchChildDetached() tells of a child being detached.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {
    public RecyclerView(Context context) {
        super(context);
    }

    public void dispatchChildDetached(View child) {
    }
}
