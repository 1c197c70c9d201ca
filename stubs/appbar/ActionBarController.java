// Stand-in for the appcompat ActionBar under its readable name.
package appbar;

public interface ActionBarController {
    void setTitle(int resId);
}
