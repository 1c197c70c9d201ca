// Stand-in for the AlertDialog builder under readable names; c7.d0_2 does the work.
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import appcompat.AlertParams;

public class DialogBuilder extends c7.d0_2 {
    public final AlertParams params;

    public DialogBuilder(Context context) {
        this(new AlertParams(context));
    }

    private DialogBuilder(AlertParams params) {
        super(params);
        this.params = params;
    }

    public DialogBuilder setTitle(int titleRes) {
        i(titleRes);
        return this;
    }

    public DialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        g(textRes, listener);
        return this;
    }

    public DialogBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        e(textRes, listener);
        return this;
    }

    public h.k_2 show() {
        return j();
    }
}
