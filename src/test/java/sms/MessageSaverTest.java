/*
 * Tests how MessageSaver stores outgoing SMS. insertMessage encrypts the body with the given
 * secret, reuses or finds a thread, and sets a type code that depends on the message kind and the
 * deliver flag. It also posts a MessageSentEvent and queues the send. save moves an existing
 * record to a new row. Rows are read back straight from the sms and thread tables through small
 * cursor helpers.
 */
package sms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.SmsManager;

import app.message.EncryptedMessageRecord;
import app.message.ScannerMenuCallback;

import events.MessageSentEvent;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valderel.smsecure.ApplicationContext;
import org.valderel.smsecure.crypto.MasterSecret;
import org.valderel.smsecure.service.KeyCachingService;

import outgoing.SmsBase;
import recipients.Recipient;
import storage.AppCore;

@RunWith(RobolectricTestRunner.class)
public class MessageSaverTest {
    /**
     * A fixed secret shared with KeyCachingTaskTest, so both tests encrypt and decrypt with the
     * same keys.
     */
    public static final MasterSecret SECRET = new MasterSecret(new SecretKeySpec(new byte[16], "AES"), new SecretKeySpec(new byte[20], "HmacSHA1"));
    final Context context = RuntimeEnvironment.getApplication();
    final Recipient bob = new Recipient("5551234");
    MessageSentEvent sent;

    @After
    public void tearDown() {
        KeyCachingService.masterSecret = null;
    }

    /**
     * Returns the cursor already on its first row. The caller must close it, and for a missing id
     * getCount() is 0.
     */
    Cursor row(long id) {
        Cursor c = db().rawQuery("SELECT thread_id, body, type, read FROM sms WHERE _id = ?", new String[] {"" + id});
        c.moveToFirst();
        return c;
    }

    SQLiteDatabase db() {
        return AppCore.get(context).database.helper.getReadableDatabase();
    }

    /**
     * The tests treat the highest _id as the row that was just inserted.
     */
    long lastId() {
        try (Cursor c = db().rawQuery("SELECT MAX(_id) FROM sms", null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void insertMessageStoresEncryptedRowMarksThreadAndSends() throws Exception {
        // The listener keeps the last event it saw, so the thread id it carries can be checked.
        AppCore.get(context).database.eventBus.register(event -> sent = (MessageSentEvent) event);
        KeyCachingService.masterSecret = SECRET;
        // A thread id of -1 makes insertMessage pick the thread for the recipient, and
        // getThreadIdFor returns that same thread again.
        long threadId = MessageSaver.insertMessage(context, SECRET, new AsciiSms(-1, bob, "hello"), -1, false);

        assertEquals(threadId, AppCore.get(context).threads.getThreadIdFor(bob, 1));
        try (Cursor c = row(lastId())) {
            assertEquals(threadId, c.getLong(0));
            assertEquals("hello", AppCore.get(context).database.decryptBody(SECRET, c.getString(1)));
            assertEquals(0x80008016L, c.getLong(2));
        }
        // After this single insert, the thread is marked read and holds one message.
        try (Cursor c = db().rawQuery("SELECT read, message_count FROM thread WHERE _id = " + threadId, null)) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
            assertEquals(1, c.getInt(1));
        }
        assertEquals(threadId, sent.threadId);
        CountDownLatch done = new CountDownLatch(1);
        // Waits at most five seconds for the job manager to run this added job before checking
        // what SmsManager sent.
        ApplicationContext.getInstance(context).getJobManager().add(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("hello", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
        assertEquals("5551234", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());

        // Each kind has its type code; 0x40 only with deliver; the given thread is used.
        SmsBase base = new SmsBase(-1, bob, "x");
        SmsBase[] kinds = {new SecureSms(-1, bob, "x"), new PlainSms(base, "x"), base, new DataSms(base, "x")};
        long[] types = {0x80800016L, 0x80400016L, 0x80000016L, 0x80000016L};
        // Four kinds times two flags give eight inserts, all into the given thread. For example,
        // PlainSms with deliver expects 0x80400016 | 0x40 = 0x80400056.
        for (int i = 0; i < kinds.length; i++) {
            for (boolean deliver : new boolean[] {false, true}) {
                assertEquals(threadId, MessageSaver.insertMessage(context, SECRET, kinds[i], threadId, deliver));
                try (Cursor c = row(lastId())) {
                    assertEquals(types[i] | (deliver ? 0x40 : 0), c.getLong(2));
                }
            }
        }
    }

    @Test
    public void saveMovesRecordAndKeepsItWhenInsertFails() throws Exception {
        MessageSaver.insertMessage(context, SECRET, new SmsBase(-1, bob, "old"), -1, false);
        long oldId = lastId();
        EncryptedMessageRecord record = new EncryptedMessageRecord(context, oldId, new ScannerMenuCallback("moved", true),
                bob, null, 0, 0, 0, -1, 0, 0, 0x800000, null, null, -1);

        try {
            // With a null secret save throws, and the old row must still exist afterwards, so a
            // failed save leaves the record in place.
            MessageSaver.save(context, null, record);
            fail();
        } catch (NullPointerException expected) {
            try (Cursor c = row(oldId)) {
                assertEquals(1, c.getCount());
            }
        }

        // With the secret, the old row is removed and a new row holds the text given to
        // ScannerMenuCallback.
        MessageSaver.save(context, SECRET, record);
        try (Cursor c = row(oldId)) {
            assertEquals(0, c.getCount());
        }
        try (Cursor c = row(lastId())) {
            assertEquals("moved", AppCore.get(context).database.decryptBody(SECRET, c.getString(1)));
            // 0x80800056 is the SecureSms code 0x80800016 plus the 0x40 bit that the loop above
            // ties to deliver.
            assertEquals(0x80800056L, c.getLong(2));
        }
    }
}
