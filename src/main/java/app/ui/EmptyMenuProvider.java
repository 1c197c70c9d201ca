/*
 * A MenuProvider that adds no menu items and handles no selections. Returning false lets other
 * providers or the host handle the item.
 */
package app.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

public final class EmptyMenuProvider implements MenuProvider {
    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
    }
}
