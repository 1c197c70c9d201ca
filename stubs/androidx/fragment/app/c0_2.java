// Stand-in for androidx.fragment.app.FragmentActivity: an android.app.Activity whose fragments are platform ones.
package androidx.fragment.app;

import android.app.Activity;

public class c0_2 extends Activity {
    public FragmentManager t() {
        return new FragmentManager(getFragmentManager());
    }
}
