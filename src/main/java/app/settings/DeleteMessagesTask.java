package app.settings;

import android.content.Context;

import java.util.Set;

/**
 * What the message delete job works on: the selected message records and the context.
 */
public final class DeleteMessagesTask {
    public final Set selectedMessages;
    public final Context context;

    public DeleteMessagesTask(Set selectedMessages, Context context) {
        this.selectedMessages = selectedMessages;
        this.context = context;
    }
}
