// Stand-in for androidx SoftwareKeyboardControllerCompat: the view the keyboard serves.
package a2;

import android.view.View;

public final class j {
    public final View a;

    public j(View view) {
        this.a = view;
    }
}
