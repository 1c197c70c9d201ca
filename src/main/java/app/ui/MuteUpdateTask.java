package app.ui;

import android.content.Context;

import recipients.Recipient;

/**
 * Stores when the recipient's mute ends.
 */
public final class MuteUpdateTask implements Runnable {
    public final Context context;
    public final Recipient recipient;
    public final long mutedUntil;

    public MuteUpdateTask(Context context, Recipient recipient, long mutedUntil) {
        this.context = context;
        this.recipient = recipient;
        this.mutedUntil = mutedUntil;
    }

    @Override
    public void run() {
        context.getSharedPreferences("recipient_preferences", Context.MODE_PRIVATE).edit()
                .putLong(recipient.getAddress().getNumber() + "_muted_until", mutedUntil).commit();
    }
}
