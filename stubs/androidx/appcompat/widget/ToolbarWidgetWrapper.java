// Stands for appcompat's ToolbarWidgetWrapper (the action bar's DecorToolbar): the toolbar it wraps.
package androidx.appcompat.widget;

public class ToolbarWidgetWrapper {
    public final Toolbar mToolbar;

    public ToolbarWidgetWrapper(Toolbar toolbar) {
        mToolbar = toolbar;
    }
}
