package app.ui;

import android.content.DialogInterface;

import java.util.concurrent.TimeUnit;

/**
 * A dialog list choice, picked by kind. Kind 3: the mute dialog, whose row (as in
 * R.array.mute_durations) gives a duration; the listener gets the time the mute ends.
 */
public final class MuteDurationListener implements DialogInterface.OnClickListener {
    static final long[] DURATIONS = {TimeUnit.HOURS.toMillis(1), TimeUnit.HOURS.toMillis(2), TimeUnit.DAYS.toMillis(1),
            TimeUnit.DAYS.toMillis(7), TimeUnit.DAYS.toMillis(365)};
    public final DurationSelectListener listener;
    public final int kind;

    public MuteDurationListener(DurationSelectListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onDurationSelected(System.currentTimeMillis() + DURATIONS[which]);
    }
}
