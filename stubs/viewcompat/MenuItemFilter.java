// Stands for androidx.core's MenuProvider: a provider that may handle a selected menu item.
package viewcompat;

import android.view.MenuItem;

public interface MenuItemFilter {
    boolean onMenuItemSelected(MenuItem item);
}
