/*
 * Handles two inputs from the conversation screen. A click either closes the open drawers or, when
 * there was nothing to hide, shows the drawer. An editor action with id 4
 * (EditorInfo.IME_ACTION_SEND) is turned into a click on the send button.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.components.DrawerController;

import org.valderel.smsecure.ConversationActivity;

public final class ComposeActionListener implements View.OnClickListener, TextView.OnEditorActionListener {
    public final ConversationActivity activity;

    public ComposeActionListener(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    public final void onClick(View view) {
        // hideDrawers returning true means it closed something, and then the click does nothing
        // more. The drawer may still be null, in which case nothing is shown.
        if (!this.activity.hideDrawers(true)) {
            DrawerController drawer = this.activity.drawer;
            if (drawer != null) {
                drawer.show(true);
            }
        }
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning false for other actions leaves them to the default editor handling. Returning
        // true below consumes the send action.
        if (i != 4) {
            return false;
        }
        this.activity.sendButton.performClick();
        return true;
    }
}
