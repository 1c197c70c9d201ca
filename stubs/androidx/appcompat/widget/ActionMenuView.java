// Stands for appcompat's ActionMenuView over the platform one; carries both callback field sets (readable and R8).
package androidx.appcompat.widget;

import android.content.Context;

import compat.RingtoneImportTask;

import n.l_2;

import widget.OverflowCallback;

public class ActionMenuView extends android.widget.ActionMenuView {
    public OverflowCallback mOnMenuItemClickListener;
    public RingtoneImportTask mMenuBuilderCallback;
    public l_2 C;

    public ActionMenuView(Context context) {
        super(context);
    }
}
