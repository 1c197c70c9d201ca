package app.ui;

import android.content.Context;

import app.message.DisplayableMessageRecord;

import org.valderel.smsecure.crypto.MasterSecret;

import sms.MessageSaver;

/**
 * Background work picked by kind. Kind 7: stores the message again as a new row and sends it.
 */
public final class ResendTask implements Runnable {
    public final Context context;
    public final MasterSecret masterSecret;
    public final DisplayableMessageRecord record;
    public final int kind;

    public ResendTask(Context context, MasterSecret masterSecret, DisplayableMessageRecord record, int kind) {
        this.context = context;
        this.masterSecret = masterSecret;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void run() {
        MessageSaver.save(context, masterSecret, record);
    }
}
