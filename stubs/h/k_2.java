// Stand-in for androidx.appcompat.app.AlertDialog: the platform android.app.AlertDialog.
package h;

import android.app.AlertDialog;
import android.content.Context;

public class k_2 extends AlertDialog {
    /** Theme 0 takes the context theme's alert dialog theme. */
    public k_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
