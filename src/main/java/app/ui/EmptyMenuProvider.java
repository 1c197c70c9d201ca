package app.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Adds no items and never consumes a menu selection.
 */
public final class EmptyMenuProvider implements o0.s_2 {
    @Override
    public final boolean a(MenuItem menuItem) {
        return false;
    }

    @Override
    public final void c(Menu menu, MenuInflater menuInflater) {
    }
}
