package events;

import android.content.Context;

/**
 * Posted on the event bus after an outgoing message is stored in its thread.
 */
public final class MessageSentEvent {
    public final Context context;
    public final long threadId;

    public MessageSentEvent(Context context, long threadId) {
        this.context = context;
        this.threadId = threadId;
    }
}
