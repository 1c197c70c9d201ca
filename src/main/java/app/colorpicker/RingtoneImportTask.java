package app.colorpicker;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import java.io.IOException;

import util.ThreadUtil;

/**
 * Kind 0 (off the main thread): stores the picked file in MediaStore, then posts kind 1 with the
 * stored Uri (null on failure). Kind 1 (main thread): reloads the dialog's rows and selects the Uri,
 * or toasts that the ringtone could not be added.
 */
public final class RingtoneImportTask implements Runnable {
    public final RingtonePreferenceDialog dialog;
    public final Context context;
    public final Uri uri;
    public final int ringtoneType;
    public final int kind;

    public RingtoneImportTask(RingtonePreferenceDialog dialog, Context context, Uri uri, int ringtoneType, int kind) {
        this.dialog = dialog;
        this.context = context;
        this.uri = uri;
        this.ringtoneType = ringtoneType;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            Uri stored = null;
            try {
                stored = RingtoneStorage.saveRingtone(context, uri, ringtoneType);
            } catch (IOException e) {
                logging.AppLogger.log(5, "RingtoneImportTask", "Unable to add ringtone", e);
            }
            ThreadUtil.handler.post(new RingtoneImportTask(dialog, context, stored, ringtoneType, 1));
        } else if (uri == null) {
            Toast.makeText(context, org.valderel.smsecure.R.string.RingtonePreference_unable_to_add_ringtone, Toast.LENGTH_SHORT).show();
        } else if (dialog.mDialog instanceof AlertDialog) {
            AlertController.RecycleListView list = ((AlertDialog) dialog.mDialog).mAlertController.mListView;
            dialog.ringtoneCursor = dialog.cursor();
            RingtonePreferenceDialog.getCursorAdapter(list).swapCursor(dialog.ringtoneCursor);
            // RingtoneManager lists external audio under EXTERNAL_CONTENT_URI; the stored Uri may name the
            // primary volume (API 29+), whose ids are the same.
            dialog.selectedPosition = dialog.position(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(uri)));
            if (dialog.selectedPosition >= 0) {
                list.setItemChecked(dialog.selectedPosition, true);
                list.setSelection(dialog.selectedPosition);
            }
        }
    }
}
