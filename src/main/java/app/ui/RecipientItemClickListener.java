package app.ui;

import android.content.Context;
import android.view.View;

import app.message.DisplayableMessageRecord;
import app.message.EncryptedMessageRecord;

import org.valderel.smsecure.MessageRecipientListItem;
import org.valderel.smsecure.crypto.MasterSecret;

/**
 * Acts on one message record from a recipient list item. Mode 0 opens a MessageRecipientDialog for
 * the record. Every other mode queues a ResendTask, built with code 7, on the item's executor.
 * Both paths do nothing when the item's view has no context.
 */
public final class RecipientItemClickListener implements View.OnClickListener {
    public final int mode;
    public final MessageRecipientListItem item;
    public final MasterSecret masterSecret;
    /**
     * The constructor takes an EncryptedMessageRecord and stores it here under the wider
     * DisplayableMessageRecord type.
     */
    public final DisplayableMessageRecord recipient;

    public RecipientItemClickListener(MessageRecipientListItem messageRecipientListItem, MasterSecret masterSecret, EncryptedMessageRecord encryptedMessageRecord, int i) {
        this.mode = i;
        this.item = messageRecipientListItem;
        this.masterSecret = masterSecret;
        this.recipient = encryptedMessageRecord;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Context context = this.item.getContext();
                if (context != null) {
                    new MessageRecipientDialog(context, this.masterSecret, this.recipient).show();
                    break;
                } else {
                    return;
                }
            default:
                Context context2 = this.item.getContext();
                if (context2 != null) {
                    // The task gets the application context, so it does not keep the screen's
                    // context alive while it runs on the executor.
                    this.item.executor.execute(new ResendTask(context2.getApplicationContext(), this.masterSecret, this.recipient, 7));
                    break;
                } else {
                    return;
                }
        }
    }
}
