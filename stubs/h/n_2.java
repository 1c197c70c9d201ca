// Stand-in for androidx AppCompatActivity: a c0_2 with the window's action bar.
package h;

import android.app.ActionBar;
import android.os.Bundle;

import androidx.fragment.app.c0_2;

/** Applies the night mode and application locales of h.q_2 to its configuration when created. */
public class n_2 extends c0_2 {
    public b_2 w() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new b_2(bar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        q_2.apply(this);
        super.onCreate(savedInstanceState);
    }
}
