/*
 * Bundles many unrelated callbacks into one class: each instance carries a type code and a target
 * object, and each method casts target to the class it needs (a SwipeDismissBehavior, a
 * RealRoutePlanner, an InputStream, a CoordinatorLayout or AppBarLayout, and so on), so an
 * instance works only for the methods that match what it was built with. The constructors fix type
 * and target together, and onApplyWindowInsets is the only method that reads type to choose a
 * branch. The static hmacSha256 and deriveMasterSecret turn a shared secret into an AES key and an
 * HMAC-SHA1 key, which decryptPublicKey uses after a key agreement. The no-argument constructor
 * nests a second instance holding an LruMap, and getCachedPattern locks on that nested instance to
 * read and fill the pattern cache.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentHostCallback;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.profileinstaller.ProfileInstaller;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import app.backup.SmsRecord;
import app.base.ValueHolder;
import app.bytes.Base64Codec;
import app.bytes.ByteArrays;
import app.bytes.Conversions;
import app.cipher.MasterCipher;
import app.collection.LruMap;
import app.exceptions.Throwables;
import app.keys.KeyAgreements;
import logging.AppLogger;
import app.security.DecryptionException;
import app.security.KeyFormatException;

import com.bumptech.glide.GlideExperiments;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.shape.AdjustedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.internal.connection.ConnectPlan;
import okhttp3.internal.connection.ExchangeFinder;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RealRoutePlanner;
import okhttp3.internal.connection.RoutePlanner;
import okhttp3.internal.connection.RoutePlanner.ConnectResult;

import org.valderel.smsecure.crypto.MasterSecret;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class CompositeHandler implements Observer, OnApplyWindowInsetsListener, Encoder, ExchangeFinder, DefaultImageHeaderParser.Reader, ProfileInstaller.DiagnosticsCallback, AccessibilityViewCommand, ResourceTranscoder, ShapeAppearanceModel.CornerSizeUnaryOperator {
    // Selects which of the implemented behaviours this instance serves.
    public final int type;
    /**
     * Set by the constructors, or assigned afterwards when only the int constructor is used, as
     * the no-argument constructor does for its nested cache instance; a target of the wrong class
     * gives a ClassCastException in whichever method casts it.
     */
    public Object target;

    /**
     * Keys HMAC-SHA256 with key and runs it over the bytes that Conversions.intToByteArray gives
     * for index, so each index yields a different 32-byte output from the same key.
     */
    public static byte[] hmacSha256(int index, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(Conversions.intToByteArray(index));
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            // Both checked exceptions are treated as impossible for this fixed algorithm name and
            // are turned into an AssertionError rather than declared.
            throw new AssertionError(e);
        }
    }

    public CompositeHandler(int kind) {
        this.type = kind;
    }


    /**
     * Runs hmacSha256 twice on the same seed, with index 0 for the cipher key and index 1 for the
     * MAC key, so the two keys come from separate outputs.
     */
    public static MasterCipher deriveMasterSecret(byte[] seed) {
        byte[] aesPart = hmacSha256(0, seed);
        byte[] enc = new byte[16];
        // The first 16 of the 32 HMAC bytes form a 128-bit AES key; the rest is dropped.
        System.arraycopy(aesPart, 0, enc, 0, 16);
        SecretKeySpec encKey = new SecretKeySpec(enc, "AES");
        byte[] macPart = hmacSha256(1, seed);
        byte[] mac = new byte[20];
        // 20 bytes are kept for the MAC key, which is the output length of HMAC-SHA1.
        System.arraycopy(macPart, 0, mac, 0, 20);
        SecretKeySpec macKey = new SecretKeySpec(mac, "HmacSHA1");
        MasterSecret master = new MasterSecret(encKey, macKey);
        return new MasterCipher(master);
    }

    /**
     * If behavior.canSwipeDismissView(view) is false, the view is untouched and false is returned.
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // target must be the SwipeDismissBehavior this command belongs to.
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
        if (!behavior.canSwipeDismissView(view)) {
            return false;
        }
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int directionSign = behavior.swipeDirection;
        // Moves the view a full width: start to end in RTL or end to start in LTR gives -width, and
        // every other combination gives +width. For example, width 300, end to start and LTR give
        // -300.
        int offset = (directionSign == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && rtl) || (directionSign == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !rtl)
                ? -view.getWidth()
                : view.getWidth();
        // The view is shifted out of its bounds and made fully transparent before the listener
        // hears of it, so the listener sees a view that is already hidden.
        view.offsetLeftAndRight(offset);
        view.setAlpha(0.0f);
        SwipeDismissBehavior.OnDismissListener listener = behavior.listener;
        // Without a listener the view is still moved and hidden, and true is still returned.
        if (listener != null) {
            listener.onDismiss(view);
        }
        return true;
    }


    @Override
    public RealConnection find() {
        // Checked exceptions are rethrown unchanged without being declared.
        try {
            // The first IOException is the one finally thrown; each later failure is attached to
            // it as suppressed, so the caller sees every attempt.
            IOException firstError = null;


            // Loops over plans until one connects; cancellation ends the loop and gives
            // IOException("Canceled").
            while (!((RealRoutePlanner) target).isCanceled()) {
                ConnectResult result;
                try {
                    ConnectPlan source = ((RealRoutePlanner) target).plan();

                    // A plan that is already ready skips both connect steps and goes straight to
                    // handleSuccess.
                    if (!source.isReady()) {
                        result = source.connectTcp();
                        // An attempt with neither a next plan nor a failure falls through to
                        // connectTlsEtc().
                        if (result.getNextPlan() == null && result.getThrowable() == null) {
                            result = source.connectTlsEtc();
                        }
                        ConnectPlan continuation = result.getNextPlan();
                        Throwable throwable = result.getThrowable();
                        if (throwable != null) {
                            // An IOException thrown here is caught below and counted as a failed
                            // attempt; any other Throwable passes the inner catch and reaches the
                            // outer one.
                            throw throwable;
                        }
                        // A follow-up plan is put at the front of the deferred plans, and the loop
                        // runs again instead of returning.
                        if (continuation != null) {
                            ((RealRoutePlanner) target).getDeferredPlans().addFirst(continuation);
                            continue;
                        }
                    }
                    return source.handleSuccess();
                } catch (IOException e) {
                    if (firstError == null) {
                        firstError = e;
                    } else {
                        Throwables.addSuppressed(firstError, e);
                    }
                    // hasNext(null) decides whether another attempt is made after an IOException.
                    if (((RealRoutePlanner) target).hasNext(null)) {
                        continue; // retry
                    }
                    // With no further route, the first IOException is thrown, carrying the later
                    // ones as suppressed.
                    throw firstError;
                }
            }
            throw new IOException("Canceled");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    @Override
    public short getUInt8() throws IOException {
        // Returns one byte as 0 to 255; the end-of-stream value -1 becomes EndOfFileException, so
        // callers never receive it as data.
        int firstByte = ((InputStream) target).read();
        if (firstByte == -1) {
            throw new EndOfFileException();
        }
        return (short) firstByte;
    }

    @Override
    public RoutePlanner getRoutePlanner() {
        return (RealRoutePlanner) target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Type 10 treats target as a CoordinatorLayout; any other type treats it as an
        // AppBarLayout.
        switch (this.type) {
            case 10: {
                WindowInsetsCompat.Impl insetsCompat = insets.mImpl;
                CoordinatorLayout coordinator = (CoordinatorLayout) target;
                // Layout is requested only when the insets differ from mLastInsets, so an
                // identical dispatch does no work.
                if (!Objects.equals(coordinator.mLastInsets, insets)) {
                    coordinator.mLastInsets = insets;
                    // The status bar background is drawn only when the top system window inset is
                    // above zero.
                    coordinator.mDrawStatusBarBackground = insets.getSystemWindowInsetTop() > 0;
                    // Drawing is skipped only when there is neither a status bar background nor a
                    // view background.
                    coordinator.setWillNotDraw(!coordinator.mDrawStatusBarBackground && coordinator.getBackground() == null);
                    if (!insetsCompat.isConsumed()) {
                        for (int i = 0; i < coordinator.getChildCount(); i++) {
                            View child = coordinator.getChildAt(i);
                            if (child.getFitsSystemWindows()) {
                                CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
                                if (lp.mBehavior != null && insetsCompat.isConsumed()) {
                                    break;
                                }
                            }
                        }
                    }
                    coordinator.requestLayout();
                }
                // Insets are returned unchanged, so they are not consumed here.
                return insets;
            }
            default: {
                AppBarLayout appBar = (AppBarLayout) target;
                // An app bar that does not fit system windows stores null, so later changes of
                // insets cause no layout.
                WindowInsetsCompat actual = appBar.getFitsSystemWindows() ? insets : null;
                if (!Objects.equals(appBar.lastInsets, actual)) {
                    appBar.lastInsets = actual;
                    // Drawing is enabled only when a status bar foreground exists and the top
                    // inset is above zero.
                    appBar.setWillNotDraw(!(appBar.statusBarForeground != null && appBar.getTopInset() > 0));
                    appBar.requestLayout();
                }
                return insets;
            }
        }
    }

    @Override
    public int getUInt16() throws IOException {
        // Reads two bytes big-endian, with the first byte high: bytes 0x12 then 0x34 give 0x1234
        // (4660). Java evaluates the left getUInt8() first, which fixes the order, and an end of
        // stream on either byte throws.
        return (getUInt8() << 8) | getUInt8();
    }

    /**
     * Forwards diagnostics to ProfileInstaller.LOG_DIAGNOSTICS without acting on them.
     */
    @Override
    public void onDiagnosticReceived(int code, Object data) {
        ProfileInstaller.LOG_DIAGNOSTICS.onDiagnosticReceived(code, data);
    }

    @Override
    public int read(byte[] buffer, int length) throws IOException {
        // A single InputStream.read may return fewer bytes than asked, so reads repeat until
        // length bytes are in buffer or the stream ends.
        int total = 0;
        int last = 0;
        while (total < length && (last = ((InputStream) target).read(buffer, total, length - total)) != -1) {
            total += last;
        }
        // Only a read that got nothing at all throws; a partial read returns its count. For length
        // 10 on a stream with 4 bytes left the result is 4, and with none left it throws. A length
        // of 0 never reads and returns 0.
        if (total == 0 && last == -1) {
            throw new EndOfFileException();
        }
        return total;
    }

    @Override
    public void onResultReceived(int resultCode, Object extras) {
        // The result is logged first and then set as the receiver's result code.
        ProfileInstaller.LOG_DIAGNOSTICS.onResultReceived(resultCode, extras);
        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        Resources res = (Resources) target;
        // A null resource gives null; otherwise the resource is wrapped, with target's Resources,
        // into a LazyBitmapDrawableResource.
        if (resource == null) return null;
        return new LazyBitmapDrawableResource(res, resource);
    }

    @Override
    public void onChanged(Object owner) {
        // The observed value is cast to a LifecycleOwner; target must be the DialogFragment.
        LifecycleOwner owner_ = (LifecycleOwner) owner;
        DialogFragment dialogFragment = (DialogFragment) target;
        // Nothing happens unless an owner is given and mShowsDialog is set.
        if (owner_ == null || !dialogFragment.mShowsDialog) {
            return;
        }

        // requireView() throws IllegalStateException when the fragment has no view.
        View view = dialogFragment.requireView();
        // The view from requireView() must not already have a parent.
        if (view.getParent() != null) {
            throw new IllegalStateException("DialogFragment can not be attached to a container view");
        }
        // Without a dialog the view is checked but not placed anywhere.
        if (dialogFragment.mDialog != null) {
            if (FragmentManager.isLoggingEnabled(Log.DEBUG)) {
                Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.mDialog);
            }
            dialogFragment.mDialog.setContentView(view);
        }
    }

    @Override
    public CornerSize apply(CornerSize cornerSize) {
        // A RelativeCornerSize is returned as it is; any other size is shifted by the negative of
        // the drawable's offset. For example, an offset of 8 gives a shift of -8.
        if (cornerSize instanceof RelativeCornerSize) {
            return cornerSize;
        }
        MaterialShapeDrawable drawable = (MaterialShapeDrawable) target;
        float shift = -drawable.getOffset();
        return new AdjustedCornerSize(shift, cornerSize);
    }


    /**
     * Decodes the Base64 input, derives the keys from the leading public key
     * and decrypts the remaining bytes.
     *
     * @param encodedBody The Base64-encoded public key followed by the ciphertext.
     */

    public String decryptPublicKey(String encodedBody) throws DecryptionException, IOException {
        try {
            byte[] bytes = Base64Codec.decode(encodedBody);
            // Input shorter than the 36-byte public key is refused before the split.
            if (bytes.length < 36) {
                throw new KeyFormatException("Provided bytes are too short.");
            }
            // Splits the bytes into the first 36 and the rest: 100 decoded bytes give a 36-byte
            // public key and 64 bytes of ciphertext, and exactly 36 bytes leave the ciphertext
            // empty.
            byte[][] split = ByteArrays.split(36, bytes, bytes.length - 36);
            byte[] publicKeyBytes = split[0];
            byte[] ciphertext = split[1];
            AppLogger.log("PublicKey", "PublicKey Length: " + publicKeyBytes.length);
            byte b1 = publicKeyBytes[0];
            byte b2 = publicKeyBytes[1];
            byte b3 = publicKeyBytes[2];
            // target must be a ValueHolder whose value is a CompositeHandler; that value goes into
            // the key agreement with the decoded public key, and the agreed secret feeds
            // deriveMasterSecret.
            MasterCipher master = deriveMasterSecret(KeyAgreements.agree(KeyAgreements.decodePublicKey(3, publicKeyBytes), (CompositeHandler) ((ValueHolder) target).value));
            byte[] plaintext = master.decrypt(ciphertext);
            // The plaintext bytes are decoded with the platform default charset.
            return new String(plaintext);
        } catch (KeyFormatException | DecryptionException e) {
            // Key-format and decryption failures both leave as DecryptionException; an IOException
            // passes through unwrapped.
            throw new DecryptionException(e);
        }
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        // The input stream is read to its end but left open.
        InputStream is = (InputStream) data;
        LruArrayPool pool = (LruArrayPool) target;
        OutputStream os = null;
        // A 64 KiB buffer is borrowed from the LruArrayPool in target and handed back in the
        // finally block on every path.
        byte[] buffer = (byte[]) pool.get(65536, byte[].class);
        boolean success = false;
        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closing inside the try means a failed close also counts as a failed encode.
            os.close();
            success = true;
        } catch (IOException e) {
            // Failures are logged only when the StreamEncoder tag allows debug output, and the
            // method returns false instead of throwing.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // After success this second close has no further effect on a FileOutputStream; after a
            // failure it releases the file.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            pool.put(buffer);
        }
        return success;
    }

    public SmsRecord parseSmsXml() throws IOException, XmlPullParserException {
        XmlPullParser parser = (XmlPullParser) target;
        // Parsing continues from wherever the parser stands, so each call returns the next sms
        // element, and null once the document ends.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {

            if (parser.getEventType() == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                // The tag name is matched ignoring case.
                if ((tag.equalsIgnoreCase("sms"))) {
                    int attributeCount = parser.getAttributeCount();

                    // An sms element with no attributes is skipped, and the scan goes on.
                    if (attributeCount <= 0) continue;
                    SmsRecord model = new SmsRecord();
                    for (int i = 0; i < attributeCount; i++) {
                        String attr = parser.getAttributeName(i);
                        switch (attr) {
                            case "address":

                                model.address = parser.getAttributeValue(i);
                                break;
                            case "date":
                                // Numeric attributes go through Long.parseLong or
                                // Integer.parseInt, so non-numeric text throws
                                // NumberFormatException and ends the call.
                                model.date = Long.parseLong(parser.getAttributeValue(i));
                                break;
                            case "type":

                                model.type = Integer.parseInt(parser.getAttributeValue(i));
                                break;
                            case "body":
                                model.body = parser.getAttributeValue(i);
                                break;
                            case "protocol":
                                model.protocol = Integer.parseInt(parser.getAttributeValue(i));
                                break;
                            case "read":
                                model.read = Integer.parseInt(parser.getAttributeValue(i));
                                break;
                            case "status":
                                model.status = Integer.parseInt(parser.getAttributeValue(i));
                                break;
                            case "service_center":
                                model.serviceCenter = parser.getAttributeValue(i);
                                break;
                            case "subject":
                                model.subject = parser.getAttributeValue(i);
                                break;
                            // Unknown attributes are ignored, and absent ones leave the SmsRecord
                            // field at its default.
                            default:
                                break;
                        }
                    }
                    return model;
                }
            }
        }
        return null;
    }


    // Compiled patterns are kept in the LRU map held by the nested handler.
    public Pattern getCachedPattern(String in) {
        CompositeHandler cache = (CompositeHandler) target;
        Pattern pattern;
        // The nested handler object is the lock for its LruMap.
        synchronized (cache) {
            pattern = (Pattern) ((LruMap) cache.target).get(in);
        }
        if (pattern == null) {
            // Compiling happens outside the lock, so two threads missing the same string may both
            // compile it, and the later put stays. A bad regex throws PatternSyntaxException, and
            // nothing is cached.
            pattern = Pattern.compile(in);
            CompositeHandler sameCache = (CompositeHandler) target;
            synchronized (sameCache) {
                ((LruMap) sameCache.target).put(in, pattern);
            }
        }
        return pattern;
    }

    @Override
    public long skip(long n) throws IOException {
        InputStream stream = (InputStream) target;
        // A negative count skips nothing and returns 0.
        if (n < 0) return 0;

        long remaining = n;
        while (remaining > 0) {
            long skipped = stream.skip(remaining);
            // InputStream.skip may return 0 before the end, so one read() tells the two cases
            // apart: -1 stops the loop, and a byte counts as one skipped. For n 10, with skip
            // returning 0 and read returning a byte, remaining becomes 9.
            if (skipped <= 0) {
                if (stream.read() == -1) {
                    break;  // EOF
                } else {
                    skipped = 1;
                }
            }
            remaining -= skipped;
        }

        // The result falls short of n only when the stream ended.
        return n - remaining;
    }

    /**
     * Runs the pending transactions of target's FragmentManager at once rather than leaving them
     * to be scheduled.
     */
    public void commitFragmentTransactions() {
        ((FragmentHostCallback) target).mFragmentManager.executePendingTransactions();
    }

    /**
     * The child goes to dispatchChildDetached() and its animation is cleared. removeViewAt runs
     * even when no child exists at i.
     */
    public void removeChildAt(int i) {
        RecyclerView recyclerView = (RecyclerView) target;
        View child = recyclerView.getChildAt(i);

        if (child != null) {
            recyclerView.dispatchChildDetached(child);
            child.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    /**
     * Callers pair the type code with a target of the class that the intended methods cast to.
     */
    public CompositeHandler(Object target, int kind) {
        this.type = kind;
        this.target = target;
    }

    public CompositeHandler(GlideExperiments.Builder builder) {
        // The map from builder.experiments is copied and wrapped, so later changes to it are not seen
        // here.
        this.type = 14;
        this.target = Collections.unmodifiableMap(new HashMap<>(builder.experiments));
    }

    public CompositeHandler(Context context) {
        this.type = 0;
        ContextHelper helper = new ContextHelper(context, false);
        this.target = helper;
    }

    public CompositeHandler() {
        this.type = 29;
        // The nested handler is both the lock and the holder of the LruMap that getCachedPattern
        // reads.
        CompositeHandler cache = new CompositeHandler(28);
        cache.target = new LruMap(134, 0.75F, true);
        this.target = cache;
    }

    public CompositeHandler(InputStream stream) throws XmlPullParserException {
        this.type = 13;
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        this.target = parser;
        // Namespace processing is off, so prefixed names are reported as written; the null
        // encoding lets the parser detect it from the stream.
        parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
        parser.setInput(stream, null);
    }

    public CompositeHandler(ThreadFactory threadFactory) {
        this.type = 9;
        // No core threads, no upper bound and a SynchronousQueue: each task goes straight to an
        // idle thread or a new one, and a thread idle for 60 seconds ends.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is rethrown as it is.
     * The RuntimeException return type lets callers write throw sneakyThrow(t), which ends the
     * path for the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
