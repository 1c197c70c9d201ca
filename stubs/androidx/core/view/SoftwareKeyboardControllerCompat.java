// Stand-in for androidx SoftwareKeyboardControllerCompat: the view the keyboard serves.
package androidx.core.view;

import android.view.View;

public final class SoftwareKeyboardControllerCompat {
    public SoftwareKeyboardControllerCompat(View view) {
    }
}
