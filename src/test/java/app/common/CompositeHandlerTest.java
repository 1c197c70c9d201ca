/*
 * Exercises CompositeHandler in each role its constructors give it. The roles are pulling
 * SmsRecord values from backup XML, opening X25519 public-key message bodies, caching compiled
 * regex patterns, copying a stream to a file through a pooled buffer, reading bytes and shorts
 * from a stream, trying connection plans in turn, and acting as a callback for several views and
 * widgets. Each test wraps one collaborator in a fresh handler and then checks that collaborator's
 * state. Robolectric lets the Android views, Base64 and BroadcastReceiver run off-device.
 */
package app.common;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.graphics.Insets;
import android.graphics.RectF;
import android.util.Base64;
import android.view.View;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import app.backup.SmsRecord;
import app.base.ValueHolder;
import app.security.DecryptionException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.shape.AdjustedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.internal.connection.ConnectPlan;
import okhttp3.internal.connection.RealRoutePlanner;

import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompositeHandlerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void backupImportReturnsEachSmsInOrderSkippingEmptyTags() throws Exception {
        // The bare sms tag between the two records must not produce a record. The second record
        // uses the upper-case SMS tag and has no date, which must read as 0.
        String xml = "<smses><sms address=\"+15550001\" date=\"1000\" type=\"2\" body=\"hi\" protocol=\"0\""
                + " read=\"1\" status=\"-1\" service_center=\"sc\" subject=\"s\"/><sms/>"
                + "<SMS address=\"+15550002\" body=\"two\"/></smses>";
        CompositeHandler handler = new CompositeHandler(new ByteArrayInputStream(xml.getBytes(UTF_8)));
        SmsRecord first = handler.parseSmsXml();
        assertEquals("+15550001", first.address);
        assertEquals(1000, first.date);
        assertEquals(2, first.type);
        assertEquals("hi", first.body);
        assertEquals(1, first.read);
        assertEquals(-1, first.status);
        assertEquals("sc", first.serviceCenter);
        assertEquals("s", first.subject);
        SmsRecord second = handler.parseSmsXml();
        assertEquals("+15550002", second.address);
        assertEquals("two", second.body);
        assertEquals(0, second.date);
        // After the last record the parser returns null instead of throwing.
        assertNull(handler.parseSmsXml());
    }

    @Test
    public void publicKeyBodyDecryptsAndShortOrTamperedBodiesFail() throws Exception {
        X25519PrivateKeyParameters local = new X25519PrivateKeyParameters(new SecureRandom());
        X25519PrivateKeyParameters sender = new X25519PrivateKeyParameters(new SecureRandom());
        // X25519 agreement between the sender and local keys fills this 32-byte seed, and
        // deriveMasterSecret turns the seed into the cipher that seals the message.
        byte[] seed = new byte[32];
        sender.generateSecret(local.generatePublicKey(), seed, 0);
        byte[] ciphertext = CompositeHandler.deriveMasterSecret(seed).encrypt("hello".getBytes(UTF_8));
        // The body layout built here is bytes 0 to 3 with byte 3 set to 5, then the sender's
        // 32-byte public key at 4 to 35, then the ciphertext from offset 36.
        byte[] body = new byte[36 + ciphertext.length];
        body[3] = 5;
        System.arraycopy(sender.generatePublicKey().getEncoded(), 0, body, 4, 32);
        System.arraycopy(ciphertext, 0, body, 36, ciphertext.length);
        ValueHolder key = new ValueHolder();
        // The local private key is wrapped in its own handler and handed to the handler under test
        // through a ValueHolder.
        key.value = new CompositeHandler(local.getEncoded(), 0);
        CompositeHandler handler = new CompositeHandler(key, 0);

        assertEquals("hello", handler.decryptPublicKey(Base64.encodeToString(body, Base64.NO_WRAP)));
        byte[] tampered = body.clone();
        // Byte 40 lies four bytes into the ciphertext. The other bad bodies either change byte 3
        // to 4 or are 20 bytes long, which is shorter than the 36-byte prefix alone.
        tampered[40] ^= 1;
        byte[] wrongType = body.clone();
        wrongType[3] = 4;
        for (byte[] bad : new byte[][] {tampered, wrongType, new byte[20]}) {
            assertThrows(DecryptionException.class, () -> handler.decryptPublicKey(Base64.encodeToString(bad, Base64.NO_WRAP)));
        }

        // The same seed gives the same key, so a second derivation opens what the first sealed; a
        // different seed must fail.
        byte[] sealed = CompositeHandler.deriveMasterSecret(new byte[] {1}).encrypt(new byte[] {7});
        assertArrayEquals(new byte[] {7}, CompositeHandler.deriveMasterSecret(new byte[] {1}).decrypt(sealed));
        assertThrows(DecryptionException.class, () -> CompositeHandler.deriveMasterSecret(new byte[] {2}).decrypt(sealed));
    }

    @Test
    public void patternCacheKeepsHundredMostRecentlyUsed() {
        CompositeHandler cache = new CompositeHandler();
        // Fills the cache to exactly 100 entries: a+, p0, then p1 to p98.
        Pattern kept = cache.getCachedPattern("a+");
        Pattern oldest = cache.getCachedPattern("p0");
        for (int i = 1; i < 99; i++) {
            cache.getCachedPattern("p" + i);
        }
        // A cache hit returns the very same Pattern object.
        assertSame(kept, cache.getCachedPattern("a+"));
        // Reading a+ just before made it most recently used. So when p99 becomes entry 101, the
        // least recently used p0 is evicted: a+ keeps its instance and p0 comes back as a new
        // Pattern.
        cache.getCachedPattern("p99");
        assertSame(kept, cache.getCachedPattern("a+"));
        assertNotSame(oldest, cache.getCachedPattern("p0"));
    }

    @Test
    public void streamIsCopiedThroughPooledBufferAndFailureReturnsFalse() throws Exception {
        LruArrayPool pool = new LruArrayPool(1 << 20);
        // Primes the pool with one 64 KiB array, so the test can check that encode borrows exactly
        // this array and puts it back.
        byte[] buffer = (byte[]) pool.get(65536, byte[].class);
        pool.put(buffer);
        CompositeHandler encoder = new CompositeHandler(pool, 0);
        // 150,000 bytes is more than two 65,536-byte buffers, so the copy loop must run at least
        // three times.
        byte[] data = new byte[150_000];
        new SecureRandom().nextBytes(data);
        File file = tmp.newFile();

        assertTrue(encoder.encode(new ByteArrayInputStream(data), file, new Options()));
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        assertSame(buffer, pool.get(65536, byte[].class));
        pool.put(buffer);
        // A directory cannot be opened as an output file, so encode reports false, and the buffer
        // still goes back to the pool on that path.
        assertFalse(encoder.encode(new ByteArrayInputStream(data), tmp.newFolder(), new Options()));
        assertSame(buffer, pool.get(65536, byte[].class));
    }

    @Test
    public void byteReaderReadsBytesShortsSkipsAndStopsAtEnd() throws Exception {
        // skip on this stream always returns 0, so the reader must get its bytes some other way to
        // report 2 skipped.
        InputStream noSkip = new FilterInputStream(new ByteArrayInputStream(new byte[] {(byte) 0xFF, 0x12, 0x34, 1, 2, 3, 4, 5, 6})) {
            @Override
            public long skip(long n) {
                return 0;
            }
        };
        CompositeHandler reader = new CompositeHandler(noSkip, 0);
        assertEquals(255, reader.getUInt8());
        // 0xFF reads as 255, not -1, and the next two bytes combine high byte first into 0x1234.
        assertEquals(0x1234, reader.getUInt16());
        assertEquals(2, reader.skip(2));
        byte[] buffer = new byte[8];
        // Asked for 8 bytes with only 3, 4, 5 and 6 left, read returns the 4 it got instead of
        // failing.
        assertEquals(4, reader.read(buffer, 8));
        assertEquals(3, buffer[0]);
        // At end of stream skip returns 0, while getUInt8 and read throw EndOfFileException.
        assertEquals(0, reader.skip(5));
        assertThrows(EndOfFileException.class, () -> reader.getUInt8());
        assertThrows(EndOfFileException.class, () -> reader.read(buffer, 1));
    }

    @Test
    public void connectionLoopRetriesPlansThenThrowsFirstFailure() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        InetSocketAddress closed;
        // Binding and then closing a server socket yields a loopback port that refuses
        // connections.
        try (ServerSocket gone = new ServerSocket(0, 1, loopback)) {
            closed = (InetSocketAddress) gone.getLocalSocketAddress();
        }
        try (ServerSocket server = new ServerSocket(0, 1, loopback)) {
            RealRoutePlanner planner = new RealRoutePlanner(List.of(new ConnectPlan(closed), new ConnectPlan((InetSocketAddress) server.getLocalSocketAddress())));
            CompositeHandler finder = new CompositeHandler(planner, 0);
            // The first plan fails on the closed port, so the finder moves on and returns a socket
            // to the live server.
            assertEquals(server.getLocalPort(), finder.find().socket().getPort());
        }

        CompositeHandler failing = new CompositeHandler(new RealRoutePlanner(List.of(new ConnectPlan(closed), new ConnectPlan(closed))), 0);
        ConnectException thrown = assertThrows(ConnectException.class, failing::find);
        // When both plans fail, the first ConnectException is thrown and the second is attached to
        // it as a suppressed exception.
        assertEquals(1, thrown.getSuppressed().length);

        RealRoutePlanner canceled = new RealRoutePlanner(List.of(new ConnectPlan(closed)));
        // Cancelling the call before find starts makes find throw an IOException with the message
        // Canceled.
        canceled.call.cancel();
        assertEquals("Canceled", assertThrows(IOException.class, new CompositeHandler(canceled, 0)::find).getMessage());
    }

    @Test
    public void viewCallbacksActOnTheirViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WindowInsetsCompat insets = new WindowInsetsCompat(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build());
        WindowInsetsCompat same = new WindowInsetsCompat(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build());

        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        // Applying insets returns the same object and turns on status-bar background drawing, so
        // the layout clears willNotDraw and requests a new layout.
        assertSame(insets, new CompositeHandler(coordinator, 10).onApplyWindowInsets(coordinator, insets));
        assertTrue(coordinator.mDrawStatusBarBackground);
        assertFalse(coordinator.willNotDraw());
        assertTrue(coordinator.isLayoutRequested());
        coordinator.layout(0, 0, 100, 100);
        // Insets equal to the stored ones, though a distinct object, leave mLastInsets untouched
        // and request no layout after the layout call above cleared the request.
        new CompositeHandler(coordinator, 10).onApplyWindowInsets(coordinator, same);
        assertSame(insets, coordinator.mLastInsets);
        assertFalse(coordinator.isLayoutRequested());

        AppBarLayout bar = new AppBarLayout(activity);
        bar.setFitsSystemWindows(true);
        new CompositeHandler(bar, 0).onApplyWindowInsets(bar, insets);
        // With fitsSystemWindows on, the top inset of 24 is taken up; with it off, the bar keeps
        // no insets.
        assertEquals(24, bar.getTopInset());
        bar.setFitsSystemWindows(false);
        new CompositeHandler(bar, 0).onApplyWindowInsets(bar, insets);
        assertNull(bar.lastInsets);

        View swiped = new View(activity);
        swiped.layout(0, 0, 300, 50);
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.swipeDirection = 1;
        View[] dismissed = new View[1];
        behavior.listener = view -> dismissed[0] = view;
        // A performed dismiss slides the 300-wide view fully off to the left, fades it to alpha 0
        // and passes it to the listener.
        assertTrue(new CompositeHandler(behavior, 0).perform(swiped, null));
        assertEquals(-300, swiped.getLeft());
        assertEquals(0f, swiped.getAlpha(), 0f);
        assertSame(swiped, dismissed[0]);

        View content = new View(activity);
        DialogFragment fragment = new DialogFragment() {
            @Override
            public View requireView() {
                return content;
            }
        };
        fragment.mDialog = new Dialog(activity);
        CompositeHandler observer = new CompositeHandler(fragment, 0);
        // A null owner leaves the content view detached, while the non-null owner below attaches
        // it.
        observer.onChanged(null);
        assertNull(content.getParent());
        observer.onChanged(new androidx.lifecycle.LifecycleOwner() {});
        assertNotNull(content.getParent());

        MaterialShapeDrawable renderer = new MaterialShapeDrawable();
        renderer.strokeWidth = 16;
        CompositeHandler operator = new CompositeHandler(renderer, 0);
        CornerSize relative = new RelativeCornerSize(0.5f);
        assertSame(relative, operator.apply(relative));
        // An absolute corner is reduced by half the stroke width of 16, so 20 becomes 12; relative
        // sizes pass through unchanged.
        CornerSize wrapped = operator.apply(bounds -> 20f);
        assertTrue(wrapped instanceof AdjustedCornerSize);
        assertEquals(12f, wrapped.getSize(new RectF()), 0f);

        RecyclerView list = new RecyclerView(activity);
        View kept = new View(activity);
        list.addView(new View(activity));
        list.addView(kept);
        // Removing index 0 drops the first added child and leaves kept as the only one.
        new CompositeHandler(list, 0).removeChildAt(0);
        assertEquals(1, list.getChildCount());
        assertSame(kept, list.getChildAt(0));

        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        // Result code 3 reaches the receiver through its pending result.
        new CompositeHandler(receiver, 0).onResultReceived(3, null);
        assertEquals(3, receiver.getResultCode());
    }
}
