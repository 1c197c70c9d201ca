// Stand-in for androidx.fragment.app.FragmentActivity: an android.app.Activity whose fragments are platform ones.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
