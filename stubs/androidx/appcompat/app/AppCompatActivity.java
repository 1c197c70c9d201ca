// Stand-in for androidx AppCompatActivity: a FragmentActivity with the window's action bar.
package androidx.appcompat.app;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/** Applies the night mode and application locales of AppCompatDelegate to its configuration when created. */
public class AppCompatActivity extends FragmentActivity {
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.apply(this);
        super.onCreate(savedInstanceState);
    }
}
