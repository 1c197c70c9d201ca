// Stand-in for the AlertDialog under a readable name; h.k_2 does the work.
package app.alert;

import android.content.Context;

public class AlertDialogWrapper extends h.k_2 {
    public AlertDialogWrapper(Context context) {
        super(context, 0);
    }
}
