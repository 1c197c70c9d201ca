/*
 * Fills in a message's recipient number and wires two listeners that share this row, the secret
 * and the record. Their last argument is the only difference between them: 0 for a tap on the row,
 * 1 for the resend button.
 */
package org.valderel.smsecure;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.concurrent.TaskExecutors;
import app.message.EncryptedMessageRecord;
import app.ui.RecipientItemClickListener;

import java.util.concurrent.Executor;

import org.valderel.smsecure.crypto.MasterSecret;

/**
 * The recipient row of a message: a tap shows the message details, its button sends the message
 * again.
 */
public class MessageRecipientListItem extends LinearLayout {
    public final Executor executor = TaskExecutors.BACKGROUND;

    public MessageRecipientListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void set(MasterSecret masterSecret, EncryptedMessageRecord record) {
        ((TextView) findViewById(R.id.recipient_name)).setText(record.contact.getAddress().getNumber());
        // Set on each bind, replacing the listeners left from the record this row showed before.
        setOnClickListener(new RecipientItemClickListener(this, masterSecret, record, 0));
        findViewById(R.id.resend_button).setOnClickListener(new RecipientItemClickListener(this, masterSecret, record, 1));
    }
}
