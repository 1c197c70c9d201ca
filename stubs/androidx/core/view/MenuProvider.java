// Stand-in for androidx MenuProvider: adds menu items and may handle a selected one.
package androidx.core.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuProvider {
    boolean onMenuItemSelected(MenuItem item);

    void onCreateMenu(Menu menu, MenuInflater inflater);
}
