package org.valderel.smsecure;

import app.settings.DefaultSmsChangeListener;
import app.ui.MuteDialogBase;

/**
 * Mutes the conversation's recipient for a duration chosen in the mute dialog.
 */
public final class RecipientMuteHandler {
    public final ConversationActivity screen;

    public RecipientMuteHandler(ConversationActivity screen) {
        this.screen = screen;
    }

    public void show() {
        MuteDialogBase.showMuteDialog(screen, new DefaultSmsChangeListener(this, screen));
    }
}
