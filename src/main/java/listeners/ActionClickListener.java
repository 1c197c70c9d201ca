package listeners;

import android.view.View;

import app.colorpicker.RingtonePreferenceDialog;

/** Click on a dialog's extra view; kind 3 is the ringtone dialog's "add ringtone" footer. */
public final class ActionClickListener implements View.OnClickListener {
    public final Object dialog;
    public final int kind;

    public ActionClickListener(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 3) ((RingtonePreferenceDialog) dialog).requestAddRingtone();
    }
}
