// Stands for appcompat's Toolbar menu-view listener: belongs to its toolbar.
package widget;

import androidx.appcompat.widget.Toolbar;

public class ToolbarHolder implements OverflowCallback {
    public final Toolbar toolbar;

    public ToolbarHolder(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
