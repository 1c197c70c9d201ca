// Stand-in for the AlertDialog builder under readable names; c7.d0_2 does the work.
package app.dialog;

import android.content.Context;

import app.alert.AlertDialogWrapper;
import app.alert.AlertParams;

public class DialogBuilder extends c7.d0_2 {
    public final AlertParams alertParams;

    public DialogBuilder(Context context) {
        this(new AlertParams(context));
    }

    private DialogBuilder(AlertParams params) {
        super(params);
        this.alertParams = params;
    }

    @Override
    public AlertDialogWrapper create() {
        AlertDialogWrapper dialog = new AlertDialogWrapper(l.a);
        l.apply(dialog);
        return dialog;
    }
}
