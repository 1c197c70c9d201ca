package app.common;

import android.content.Context;

/** A context and a flag (what reads them is not in the tree). */
public final class ContextHelper {
    public final Context context;
    public final boolean flag;

    public ContextHelper(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
    }
}
