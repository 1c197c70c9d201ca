// Stands for androidx.core's ViewCompat: its per-view map.
package app.view;

import java.util.WeakHashMap;

public final class ViewUtils {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewUtils() {
    }
}
