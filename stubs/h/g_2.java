// Stand-in for androidx AlertController.AlertParams: what a c7.d0_2 builder puts in its dialog.
package h;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class g_2 {
    public final Context a;
    public CharSequence title;
    public CharSequence message;
    /** Theme attribute of the icon. */
    public int iconAttribute;
    /** List items and their click listener (a click dismisses); they take the place of the view q. */
    public CharSequence[] n;
    public DialogInterface.OnClickListener p;
    /** Custom view. */
    public View q;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public boolean cancelable = true;

    public g_2(Context context) {
        this.a = context;
    }

    public void apply(k_2 dialog) {
        if (title != null) dialog.setTitle(title);
        if (message != null) dialog.setMessage(message);
        if (iconAttribute != 0) dialog.setIconAttribute(iconAttribute);
        if (n != null) {
            ListView list = new ListView(dialog.getContext());
            list.setAdapter(new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_list_item_1, n));
            list.setOnItemClickListener((parent, view, which, id) -> {
                if (p != null) p.onClick(dialog, which);
                dialog.dismiss();
            });
            dialog.setView(list);
        } else if (q != null) {
            dialog.setView(q);
        }
        if (positiveText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        if (negativeText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        dialog.setCancelable(cancelable);
    }
}
