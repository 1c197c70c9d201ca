package androidx.emoji2.text;

import android.content.Context;

import app.message.DisplayableMessageRecord;

import org.valderel.smsecure.crypto.MasterSecret;

import sms.MessageSaver;

/**
 * Background work picked by kind. Kind 7: stores the message again as a new row and sends it.
 */
public final class q_2 implements Runnable {
    public final Context context;
    public final MasterSecret masterSecret;
    public final DisplayableMessageRecord record;
    public final int kind;

    public q_2(Context context, MasterSecret masterSecret, DisplayableMessageRecord record, int kind) {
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
