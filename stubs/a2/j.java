// Stand-in for androidx SoftwareKeyboardControllerCompat: the view the keyboard serves.
package a2;

import android.view.View;

public final class j {
    public j(View view) {
    }
}
