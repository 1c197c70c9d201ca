// Stands for appcompat's MenuBuilder.Callback (not the colour-picker task of the same simple name).
package compat;

import android.view.MenuItem;

public interface RingtoneImportTask {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuChanged(MenuBuilder menu);
}
