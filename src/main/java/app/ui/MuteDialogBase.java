package app.ui;

import android.content.Context;

import org.valderel.smsecure.R;

public abstract class MuteDialogBase extends h.k_2 {
    protected MuteDialogBase() {
        super(null, 0);
    }

    /**
     * Builds and shows a list of mute durations from R.array.mute_durations; a selection is routed
     * to durationSelectListener.
     */
    public static void showMuteDialog(Context context, DurationSelectListener durationSelectListener) {
        c7.d0_2 dialogBuilder = new c7.d0_2(context);
        dialogBuilder.i(R.string.MuteDialog_mute_notifications);
        m8.f_2 listener = new m8.f_2(durationSelectListener, 3);
        h.g_2 alertParams = (h.g_2) dialogBuilder.l;
        alertParams.n = alertParams.a.getResources().getTextArray(R.array.mute_durations);
        alertParams.p = listener;
        dialogBuilder.j();
    }
}
