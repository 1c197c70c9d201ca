// Stand-in for AlertController.AlertParams under a readable name; h.g_2 does the work.
package app.alert;

import android.content.Context;

public class AlertParams extends h.g_2 {
    public AlertParams(Context context) {
        super(context);
    }
}
