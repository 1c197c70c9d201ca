// Stand-in for androidx.appcompat.app.AlertDialog: the platform android.app.AlertDialog, with its controller's list and its Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

public class AlertDialog extends android.app.AlertDialog {
    /** appcompat names it mAlert; the platform dialog has a field of that name, which its shadow reads. */
    public final AlertController mAlertController = new AlertController();

    /** Theme 0 takes the context theme's alert dialog theme. */
    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** A single-choice list of the cursor's labelColumn; a tap checks the row and tells the listener. */
    public void setSingleChoiceItems(Cursor cursor, int checkedItem, String labelColumn, OnClickListener listener) {
        AlertController.RecycleListView list = new AlertController.RecycleListView(getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new SimpleCursorAdapter(getContext(), android.R.layout.simple_list_item_single_choice, cursor,
                new String[] {labelColumn}, new int[] {android.R.id.text1}, 0));
        if (checkedItem >= 0) list.setItemChecked(checkedItem, true);
        list.setOnItemClickListener((parent, view, which, id) -> listener.onClick(this, which));
        mAlertController.mListView = list;
        setView(list);
    }

    /** Fills its params P, which it reads when the dialog is created. */
    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        public Builder setTitle(int titleRes) {
            P.mTitle = P.mContext.getText(titleRes);
            return this;
        }

        public Builder setMessage(int messageRes) {
            P.mMessage = P.mContext.getText(messageRes);
            return this;
        }

        public Builder setIconAttribute(int attrId) {
            P.mIconAttrId = attrId;
            return this;
        }

        public Builder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = P.mContext.getText(textRes);
            P.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = P.mContext.getText(textRes);
            P.mNegativeButtonListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(P.mContext, 0);
            P.apply(dialog);
            return dialog;
        }

        /** Creates and shows the dialog. */
        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
