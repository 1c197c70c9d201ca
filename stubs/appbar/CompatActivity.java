// Stand-in for AppCompatActivity.getSupportActionBar under its readable name.
package appbar;

public interface CompatActivity {
    ActionBarController getSupportActionBar();
}
