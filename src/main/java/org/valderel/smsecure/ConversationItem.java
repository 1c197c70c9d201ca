/*
 * Binds one message row: the body text, the recipient row, and the selection state taken from the
 * fragment's selected set. A long press toggles selection. A tap also toggles while any row is
 * selected; otherwise it asks whether to resend the message on each SIM.
 */
package org.valderel.smsecure;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.message.EncryptedMessageRecord;
import app.settings.DialogClickListener;
import app.ui.ConversationFragment;

import org.valderel.smsecure.crypto.MasterSecret;

/**
 * One message of a conversation: its display text and its recipient row.
 */
public class ConversationItem extends LinearLayout {
    public final Context context;
    public MasterSecret masterSecret;

    public ConversationItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void bind(ConversationFragment fragment, EncryptedMessageRecord record) {
        // The fragment's secret at bind time is kept here and handed to the recipient row.
        masterSecret = fragment.masterSecret;
        ((TextView) findViewById(R.id.conversation_item_body)).setText(record.getDisplayBody());
        ((MessageRecipientListItem) findViewById(R.id.recipient_item)).set(masterSecret, record);
        // Rows are reused, so the activated state is set on every bind, not only when it changes.
        setActivated(fragment.selected.contains(record));
        setOnLongClickListener(v -> {
            fragment.toggleSelection(this, record);
            return true;
        });
        setOnClickListener(v -> {
            if (!fragment.selected.isEmpty()) fragment.toggleSelection(this, record);
            else new MaterialAlertDialogBuilder(context).setMessage(R.string.ConversationItem_resend_on_each_sim)
                    .setPositiveButton(android.R.string.ok, new DialogClickListener(2, this, record)).setNegativeButton(android.R.string.cancel, null).show();
        });
    }
}
