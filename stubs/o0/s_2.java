// Stand-in for androidx MenuProvider.
package o0;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface s_2 {
    boolean a(MenuItem item);

    void c(Menu menu, MenuInflater inflater);
}
