/*
 * Offers a static helper that shows the mute dialog. It is a list dialog titled from a string
 * resource, with its entries taken from the mute_durations array. A tap on an entry goes to a
 * MuteDurationListener that wraps the caller's DurationSelectListener with code 3.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.valderel.smsecure.R;

public abstract class MuteDialogBase extends AlertDialog {
    protected MuteDialogBase() {
        super(null, 0);
    }

    public static void showMuteDialog(Context context, DurationSelectListener durationSelectListener) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
        dialogBuilder.setTitle(R.string.MuteDialog_mute_notifications);
        MuteDurationListener listener = new MuteDurationListener(durationSelectListener, 3);
        AlertController.AlertParams alertParams = dialogBuilder.P;
        // Writing the builder's params directly has the same effect as setItems. The items are
        // read from the builder's own context resources, not the context passed in.
        alertParams.mItems = alertParams.mContext.getResources().getTextArray(R.array.mute_durations);
        alertParams.mOnClickListener = listener;
        dialogBuilder.show();
    }
}
