/*
 * Builds the ringtone chooser's AlertDialog from a merged cursor and keeps the checked row in step
 * with it. onCreate registers the document picker and permission launchers, both answered by
 * RingtonePickCallback; onCreateDialog finds the preference, sets RingtoneManager to its type and
 * fills the list. cursor() and position() share one row layout, leader rows first, so a change to
 * one must be matched in the other. RingtoneImportTask calls both after an import to rebuild the
 * list and reselect. Playback is stopped on pause, and the import executor is shut down on
 * destroy.
 */
package app.colorpicker;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.MediaStore;
import android.widget.CursorAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.OpenDocument;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceFragmentCompat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.valderel.smsecure.R;
import org.valderel.smsecure.preferences.widgets.RingtonePreference;

/**
 * Single-choice list of ringtones for the RingtonePreference named by the "key" argument: a
 * "Default" row and a "Silent" row when the preference shows them, then RingtoneManager's rows.
 */
public class RingtonePreferenceDialog extends DialogFragment {

    /**
     * Replaced only when the fragment manager lookup finds the preference; otherwise the earlier
     * value is kept.
     */
    public RingtonePreference ringtonePreference;
    public RingtoneManager ringtoneManager;
    /**
     * -1 means no row is checked, which is also what position() gives for a Uri it cannot place.
     */
    public int selectedPosition = -1;
    /**
     * The cursor the list shows; RingtoneImportTask replaces it after an import.
     */
    public Cursor ringtoneCursor;
    /**
     * Stopped by stopPlaying when non-null.
     */
    public Ringtone defaultRingtone;
    /** Imports picked files off the main thread, one at a time. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public ActivityResultLauncher ringtonePickerLauncher;
    public ActivityResultLauncher permissionLauncher;

    /**
     * The key travels in the arguments, so a recreated dialog can find its preference again.
     */
    public static RingtonePreferenceDialog newInstance(String key) {
        RingtonePreferenceDialog dialog = new RingtonePreferenceDialog();
        Bundle arguments = new Bundle(1);
        arguments.putString("key", key);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Activity Result API requires registration before the fragment starts, hence
        // onCreate; kind 0 handles the picked document and kind 1 the permission answer.
        ringtonePickerLauncher = registerForActivityResult(new OpenDocument(), new RingtonePickCallback(this, 0));
        permissionLauncher = registerForActivityResult(new RequestPermission(), new RingtonePickCallback(this, 1));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        String key = requireArguments().getString("key");
        RingtonePreference found = PreferenceFragmentCompat.find(getParentFragmentManager(), key, RingtonePreference.class);
        if (found != null) ringtonePreference = found;
        RingtonePreference preference = ringtonePreference;
        ringtoneManager = new RingtoneManager(context);
        // The type decides which sounds RingtoneManager lists and which default Uri position()
        // matches.
        ringtoneManager.setType(preference.ringtoneType);
        // The cursor is built before position() so the list and the checked row come from the same
        // RingtoneManager state.
        ringtoneCursor = cursor();
        selectedPosition = position(preference.onRestoreRingtone());

        AlertDialog dialog = new AlertDialog(context, 0);
        dialog.setTitle(preference.dialogTitle());
        // TITLE is the label column, and the leader rows use the same column name so all rows show
        // alike.
        dialog.setSingleChoiceItems(ringtoneCursor, selectedPosition, MediaStore.Audio.Media.TITLE,
                new RingtoneItemClickListener(this, preference.showDefault, context,
                        RingtoneManager.getDefaultUri(preference.ringtoneType), preference.showSilent));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getText(android.R.string.ok), new RingtoneDialogButtonListener(1, this));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getText(android.R.string.cancel), new RingtoneDialogButtonListener(0, this));
        dialog.setOnShowListener(new RingtoneDialogShowListener(this, dialog));
        return dialog;
    }

    /** The rows: default and silent (as the preference shows them), then RingtoneManager's. */
    public Cursor cursor() {
        // CursorAdapter needs an _id column; the leader rows get ids -1 and -2.
        MatrixCursor leaders = new MatrixCursor(new String[] {"_id", MediaStore.Audio.Media.TITLE});
        if (ringtonePreference.showDefault) leaders.addRow(new Object[] {-1, getString(R.string.Default)});
        if (ringtonePreference.showSilent) leaders.addRow(new Object[] {-2, getString(R.string.Silent)});
        // The leaders come first, so each RingtoneManager row moves down by the number of leaders,
        // and position() adds that number back.
        return new MergeCursor(new Cursor[] {leaders, ringtoneManager.getCursor()});
    }

    /** The row of a ringtone (null = silent), or -1. */
    public int position(Uri uri) {
        int offset = ringtonePreference.showDefault ? 1 : 0;
        // A null Uri means silent; without a Silent row it cannot be checked, so -1.
        if (uri == null) return ringtonePreference.showSilent ? offset : -1;
        // The default Uri matches row 0 only when a Default row exists; otherwise it goes to the
        // RingtoneManager lookup.
        if (offset == 1 && uri.equals(RingtoneManager.getDefaultUri(ringtonePreference.ringtoneType))) return 0;
        int position = ringtoneManager.getRingtonePosition(uri);
        // Example: with both leaders shown, RingtoneManager position 3 becomes row 3 + 1 + 1 = 5.
        return position < 0 ? -1 : position + offset + (ringtonePreference.showSilent ? 1 : 0);
    }

    public void stopPlaying() {
        // Either field may still be unset if this runs before onCreateDialog, hence the null
        // checks.
        if (defaultRingtone != null) defaultRingtone.stop();
        if (ringtoneManager != null) ringtoneManager.stopPreviousRingtone();
    }

    /** Opens the document picker for audio; below API 29 asks for the storage permission first. */
    public void requestAddRingtone() {
        // Below API 29, storing the picked file into shared storage needs WRITE_EXTERNAL_STORAGE,
        // so the permission is asked first and its callback continues.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && requireContext().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            // Ogg files may report application/ogg rather than an audio type, so both MIME types
            // are offered.
            ringtonePickerLauncher.launch(new String[] {"audio/*", "application/ogg"});
        }
    }

    /** The list's cursor adapter, under the footer's wrapper if there is one. */
    public static CursorAdapter getCursorAdapter(AlertController.RecycleListView list) {
        ListAdapter adapter = list.getAdapter();
        // Any adapter that is not a CursorAdapter, wrapped or not, gives null.
        if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        return adapter instanceof CursorAdapter ? (CursorAdapter) adapter : null;
    }

    @Override
    public void onPause() {
        // Sound stops before the dialog leaves the foreground.
        stopPlaying();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // shutdown lets a queued import finish but accepts no new ones; the finished import still
        // posts its result to the main thread.
        executor.shutdown();
        super.onDestroy();
    }
}
