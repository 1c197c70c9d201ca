package app.sms;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import org.valderel.smsecure.crypto.MasterSecret;

import outgoing.SmsBase;

import recipients.Recipient;

import sms.MessageSaver;

import storage.AppCore;

/**
 * Keeps each thread's draft (encrypted under the master secret) and sends it.
 */
public final class MessageSender {
    public final Context context;
    public final MasterSecret masterSecret;

    public MessageSender(Context context, MasterSecret masterSecret) {
        this.context = context;
        this.masterSecret = masterSecret;
    }

    private static SharedPreferences drafts(Context context) {
        return context.getSharedPreferences("drafts", Context.MODE_PRIVATE);
    }

    /** An empty text removes the draft. */
    public static void saveDraft(Context context, MasterSecret masterSecret, long threadId, String text) {
        SharedPreferences.Editor editor = drafts(context).edit();
        if (text.isEmpty()) editor.remove(String.valueOf(threadId));
        else editor.putString(String.valueOf(threadId), AppCore.get(context).database.encryptBody(masterSecret, text));
        editor.apply();
    }

    /** The thread's draft, or "" when it has none or it cannot be read (also while locked). */
    public static String getDraft(Context context, MasterSecret masterSecret, long threadId) {
        String stored = drafts(context).getString(String.valueOf(threadId), null);
        String draft = stored == null ? null : AppCore.get(context).database.decryptOrNull(masterSecret, stored);
        return draft == null ? "" : draft;
    }

    /** Stores and sends the thread's draft to the thread's recipient, then removes it. */
    public void sendDraft(long threadId) {
        String draft = getDraft(context, masterSecret, threadId);
        if (draft.isEmpty()) return;
        String address;
        try (Cursor cursor = AppCore.get(context).threads.databaseHelper.getReadableDatabase().query("thread",
                new String[] {"address"}, "_id = ?", new String[] {String.valueOf(threadId)}, null, null, null)) {
            if (!cursor.moveToFirst()) return;
            address = cursor.getString(0);
        }
        Recipient recipient = new Recipient(address);
        MessageSaver.insertMessage(context, masterSecret, new SmsBase(ConversationSettings.subscriptionId(context, recipient), recipient, draft), threadId, false);
        saveDraft(context, masterSecret, threadId, "");
    }
}
