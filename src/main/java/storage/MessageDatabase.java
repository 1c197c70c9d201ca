package storage;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import app.cipher.MasterCipher;
import app.security.DecryptionException;

import events.EventBus;

import java.nio.charset.StandardCharsets;

import org.valderel.smsecure.crypto.MasterSecret;

/**
 * The sms table's side of the store: bodies are kept as Base64 of their MasterCipher encryption.
 */
public final class MessageDatabase {
    public static final Uri THREAD_URI = Uri.parse("content://org.valderel.smsecure/thread/");

    public final Context context;
    public final DatabaseHelper helper;
    public final EventBus eventBus = new EventBus();

    public MessageDatabase(Context context, DatabaseHelper helper) {
        this.context = context;
        this.helper = helper;
    }

    public String encryptBody(MasterSecret masterSecret, String body) {
        return Base64.encodeToString(new MasterCipher(masterSecret).encrypt(body.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public String decryptBody(MasterSecret masterSecret, String body) throws DecryptionException {
        return new String(new MasterCipher(masterSecret).decrypt(Base64.decode(body, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    /** The decrypted body, or null when there is no master secret or the body does not decrypt. */
    public String decryptOrNull(MasterSecret masterSecret, String body) {
        if (masterSecret == null) return null;
        try {
            return decryptBody(masterSecret, body);
        } catch (DecryptionException e) {
            return null;
        }
    }

    /** Tells observers of the thread's messages that they changed. */
    public void notifyThreadUpdated(long threadId) {
        context.getContentResolver().notifyChange(Uri.withAppendedPath(THREAD_URI, String.valueOf(threadId)), null);
    }
}
