/*
 * Exercises numbered KeyCachingTask runs and the binders against a KeyCachingService built by
 * Robolectric. Code 0 resets the service's stop and activity counters so the idle timeout can
 * forget the key and stop the service. Codes 1 and 2 post one notification for unread messages: a
 * placeholder text for code 1 and a decrypted body for code 2. NotificationRunnable then marks
 * everything read and clears the notification. Each test sets the static masterSecret itself, and
 * it is cleared after every test.
 */
package service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import app.settings.NotificationRunnable;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valderel.smsecure.crypto.MasterSecret;
import org.valderel.smsecure.service.ApplicationMigrationService;
import org.valderel.smsecure.service.KeyCachingService;

import recipients.Recipient;
import storage.AppCore;

@RunWith(RobolectricTestRunner.class)
public class KeyCachingTaskTest {
    static final MasterSecret SECRET = sms.MessageSaverTest.SECRET;
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly created service.
     */
    final KeyCachingService service = Robolectric.setupService(KeyCachingService.class);

    @After
    public void tearDown() {
        KeyCachingService.masterSecret = null;
    }

    @Test
    public void pendingStopsTimeoutBindingAndDisable() {
        KeyCachingService.masterSecret = SECRET;
        // Nonzero counters that task 0 must bring back to zero before the timeout can start.
        service.pendingStops = 3;
        service.activitiesRunning = 1;
        new KeyCachingTask(service, 0).run();
        assertEquals(0, service.pendingStops);
        assertEquals(0, service.activitiesRunning);
        // Idle now: the secret is forgotten after the default 300 minute timeout, and the service stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(299));
        assertSame(SECRET, KeyCachingService.masterSecret);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertNull(KeyCachingService.masterSecret);
        assertTrue(shadowOf(service).isStoppedBySelf());

        // Both binders hand back the service that created them, so a client binding to either
        // reaches that instance.
        assertSame(service, ((KeyCachingBinder) service.onBind(new Intent())).service);
        ApplicationMigrationService migration = Robolectric.setupService(ApplicationMigrationService.class);
        assertSame(migration, ((MigrationBinder) migration.onBind(new Intent())).service);

        KeyCachingService.masterSecret = SECRET;
        // A start with the disable action string drops the cached key at once, without waiting for
        // the timeout.
        service.onStartCommand(new Intent("org.example.smsecure.service.action.DISABLE"), 0, 1);
        assertNull(KeyCachingService.masterSecret);
    }

    @Test
    public void notificationForUnreadUntilAllMarkedRead() {
        SQLiteDatabase db = AppCore.get(context).database.helper.getWritableDatabase();
        for (String number : new String[] {"111", "222"}) {
            // Each number gets its own thread with one encrypted unread row, and the thread is
            // then marked unread and refreshed.
            long threadId = AppCore.get(context).threads.getThreadIdFor(new Recipient(number), 1);
            ContentValues row = new ContentValues();
            row.put("thread_id", threadId);
            row.put("address", number);
            row.put("body", AppCore.get(context).database.encryptBody(SECRET, "hi from " + number));
            db.insert("sms", null, row);
            AppCore.get(context).threads.setRead(threadId, false);
            AppCore.get(context).threads.update(threadId);
        }
        KeyCachingService.masterSecret = SECRET;
        new KeyCachingTask(service, 1).run();
        // text() fails unless exactly one notification exists, so the second task below leaves a
        // single notification, not two.
        assertEquals("Encrypted message", text());
        new KeyCachingTask(service, 2).run();
        // Task 2 shows the decrypted body of the row for 222, the second number inserted.
        assertEquals("hi from 222", text());

        // After this runs, no row in sms or thread has read = 0 and no notification is left.
        new NotificationRunnable(context, SECRET, 1).run();
        for (String table : new String[] {"sms", "thread"}) {
            try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table + " WHERE read = 0", null)) {
                c.moveToFirst();
                assertEquals(0, c.getInt(0));
            }
        }
        assertTrue(notifications().isEmpty());
    }

    List<Notification> notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    String text() {
        assertEquals(1, notifications().size());
        return notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }
}
