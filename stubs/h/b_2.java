// Stand-in for the appcompat ActionBar: hands on to the window's android.app.ActionBar.
package h;

import android.app.ActionBar;

import appbar.ActionBarController;

public class b_2 implements ActionBarController {
    final ActionBar bar;

    public b_2(ActionBar bar) {
        this.bar = bar;
    }

    public void x(int resId) {
        bar.setTitle(resId);
    }

    @Override
    public void setTitle(int resId) {
        x(resId);
    }
}
