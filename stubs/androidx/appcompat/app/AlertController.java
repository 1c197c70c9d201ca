// Stand-in for androidx.appcompat.app.AlertController: the list view of its alert dialog, and the params a builder fills.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class AlertController {
    public RecycleListView mListView;

    /** The list of an alert dialog, a plain ListView. */
    public static class RecycleListView extends ListView {
        public RecycleListView(Context context) {
            super(context);
        }
    }

    /** What an AlertDialog.Builder puts in its dialog. */
    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        /** Theme attribute of the icon. */
        public int mIconAttrId;
        /** List items and their click listener (a click dismisses); they take the place of the view mView. */
        public CharSequence[] mItems;
        public DialogInterface.OnClickListener mOnClickListener;
        public View mView;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;

        public AlertParams(Context context) {
            this.mContext = context;
        }

        public void apply(AlertDialog dialog) {
            if (mTitle != null) dialog.setTitle(mTitle);
            if (mMessage != null) dialog.setMessage(mMessage);
            if (mIconAttrId != 0) dialog.setIconAttribute(mIconAttrId);
            if (mItems != null) {
                ListView list = new ListView(dialog.getContext());
                list.setAdapter(new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_list_item_1, mItems));
                list.setOnItemClickListener((parent, view, which, id) -> {
                    if (mOnClickListener != null) mOnClickListener.onClick(dialog, which);
                    dialog.dismiss();
                });
                dialog.setView(list);
            } else if (mView != null) {
                dialog.setView(mView);
            }
            if (mPositiveButtonText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener);
            if (mNegativeButtonText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeButtonText, mNegativeButtonListener);
            dialog.setCancelable(mCancelable);
        }
    }
}
