/*
 * Inserts a string, such as a chosen emoji, into the compose field at the cursor. It replaces any
 * selected text and leaves the cursor just after the inserted text. It does nothing when the field
 * is missing, has no text or isn't focused.
 */
package app.ui;

import android.text.Editable;

import app.emoji.TextInsertListener;
import recipients.Recipient;

import org.valderel.smsecure.ConversationActivity;
import org.valderel.smsecure.components.ComposeText;

public final class ComposeTextInserter implements TextInsertListener {
    public final ConversationActivity activity;

    public ComposeTextInserter(ConversationActivity conversationActivity, Recipient recipient) {
        this.activity = conversationActivity;
    }

    @Override
    public void insertText(String str) {
        ComposeText composeText = this.activity.composeText;
        if (composeText != null) {
            Editable text = composeText.getText();
            if (text != null && composeText.isFocused()) {
                int selectionStart = composeText.getSelectionStart();
                int selectionEnd = composeText.getSelectionEnd();
                // A negative start or end means there is no usable selection, so the string goes
                // at the end and the cursor follows it.
                if (selectionStart < 0 || selectionEnd < 0) {
                    text.append(str);
                    composeText.setSelection(text.length());
                    return;
                }
                // Start and end can come in either order. For start 5 and end 2, characters 2 to 5
                // are replaced, and with a 3-character string the cursor moves to 2 + 3 = 5.
                int min = Math.min(selectionStart, selectionEnd);
                text.replace(min, Math.max(selectionStart, selectionEnd), str);
                composeText.setSelection(min + str.length());
            }
        }
    }

    public ComposeTextInserter(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }
}
