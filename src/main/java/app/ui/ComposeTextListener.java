/*
 * Watches the compose field on the conversation screen. After every text change it calls the
 * activity's onComposeTextChanged. A click on the field asks the input layout to show the soft
 * keyboard. Enter can be routed to the send button by a preference. The focus and onTextChanged
 * callbacks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import util.PreferenceHelper;

import org.valderel.smsecure.ConversationActivity;
import org.valderel.smsecure.components.InputAwareLayout;

public final class ComposeTextListener implements View.OnKeyListener, View.OnClickListener, TextWatcher, View.OnFocusChangeListener {
    public final ConversationActivity activity;

    public ComposeTextListener(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Called after every edit, including programmatic ones, so onComposeTextChanged must
        // tolerate being called often.
        this.activity.onComposeTextChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Editable editable;
        AppCompatEditText appCompatEditText = this.activity.composeText;
        if (appCompatEditText != null) {
            editable = appCompatEditText.getText();
        } else {
            editable = null;
        }
        if (editable != null) {
            editable.length();
        }
    }

    @Override
    public final void onClick(View view) {
        InputAwareLayout inputAwareLayout = this.activity.inputLayout;
        if (inputAwareLayout != null) {
            // The input layout may be null, for example before the layout is set up, and then the
            // click has no effect.
            inputAwareLayout.showSoftkey(this.activity.composeText);
        }
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only a key-down (action 0) of Enter (keycode 66) is considered. Every other key and the
        // key-up are left to the field.
        if (keyEvent.getAction() != 0 || i != 66) {
            return false;
        }
        ConversationActivity conversationActivity = this.activity;
        // The preference defaults to "enter", so Enter inserts a newline unless the user chose
        // "send".
        if (!"send".equals(PreferenceHelper.getString(conversationActivity, "pref_enter_key_type", "enter"))) {
            return false;
        }
        // A full down/up pair is sent so that the send button treats it as a complete key press.
        // Returning true keeps the field from inserting the newline.
        conversationActivity.sendButton.dispatchKeyEvent(new KeyEvent(0, 66));
        conversationActivity.sendButton.dispatchKeyEvent(new KeyEvent(1, 66));
        return true;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
