// Stand-in for androidx.fragment.app.FragmentManager: hands on to android.app.FragmentManager.
package androidx.fragment.app;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final android.app.FragmentManager platform;
    /** The added fragments. */
    public final FragmentStore mFragmentStore = new FragmentStore();

    public FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public Fragment findFragmentByTag(String tag) {
        android.app.Fragment fragment = platform.findFragmentByTag(tag);
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }

    /** Runs the pending transactions now. */
    public boolean executePendingTransactions() {
        return platform.executePendingTransactions();
    }

    public final class FragmentStore {
        public List<Fragment> getFragments() {
            List<Fragment> added = new ArrayList<>();
            // Platform fragments that are not this package's Fragment type are left out of the
            // list.
            for (android.app.Fragment fragment : platform.getFragments()) {
                if (fragment instanceof Fragment) added.add((Fragment) fragment);
            }
            return added;
        }
    }
}
