// Stand-in for the material AlertDialog builder: fills its params l, which it reads when the dialog is created.
package c7;

import android.content.Context;
import android.content.DialogInterface;

import h.g_2;
import h.k_2;

public class d0_2 {
    public final g_2 l;

    public d0_2(Context context) {
        this(new g_2(context));
    }

    protected d0_2(g_2 params) {
        this.l = params;
    }

    public d0_2 i(int titleRes) {
        l.title = l.a.getText(titleRes);
        return this;
    }

    public d0_2 d(int messageRes) {
        l.message = l.a.getText(messageRes);
        return this;
    }

    public d0_2 c(int iconAttribute) {
        l.iconAttribute = iconAttribute;
        return this;
    }

    public d0_2 g(int textRes, DialogInterface.OnClickListener listener) {
        l.positiveText = l.a.getText(textRes);
        l.positiveListener = listener;
        return this;
    }

    public d0_2 e(int textRes, DialogInterface.OnClickListener listener) {
        l.negativeText = l.a.getText(textRes);
        l.negativeListener = listener;
        return this;
    }

    public k_2 create() {
        k_2 dialog = new k_2(l.a, 0);
        l.apply(dialog);
        return dialog;
    }

    /** Creates and shows the dialog. */
    public k_2 j() {
        k_2 dialog = create();
        dialog.show();
        return dialog;
    }
}
