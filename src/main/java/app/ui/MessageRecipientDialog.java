package app.ui;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.appcompat.app.AlertDialog;

import app.message.DisplayableMessageRecord;

import org.valderel.smsecure.R;
import org.valderel.smsecure.crypto.MasterSecret;

/**
 * The details of a message: its recipient and when it was sent.
 */
public final class MessageRecipientDialog extends AlertDialog {
    public MessageRecipientDialog(Context context, MasterSecret masterSecret, DisplayableMessageRecord record) {
        super(context, 0);
        setTitle(R.string.MessageDetails_title);
        setMessage(context.getString(R.string.MessageDetails_text, record.contact.getAddress().getNumber(),
                DateUtils.formatDateTime(context, record.timestamp, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME)));
    }
}
