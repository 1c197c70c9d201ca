// Stand-in for the appcompat ActionBar: hands on to the window's android.app.ActionBar.
package androidx.appcompat.app;

public class ActionBar {
    final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(int resId) {
        bar.setTitle(resId);
    }
}
