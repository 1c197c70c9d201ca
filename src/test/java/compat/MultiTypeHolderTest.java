/*
 * Exercises MultiTypeHolder, a class whose constructors each pick a different role, with one test
 * per role. The roles covered are a Reed-Solomon decoder over GaloisField, a protobuf field writer
 * bound to CodedOutputStream, a parser that picks Header or PageMessage by kind, menu close and
 * hover callbacks, a NestedScrollView fling, a ContentInfo builder, a commit-content receiver and
 * an accessibility collection item. The decoder and writer results are checked against the zxing
 * encoder and protobuf-java.
 */
package compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.core.widget.NestedScrollView;

import app.records.Header;
import app.records.PageMessage;

import com.android.internal.view.menu.MenuPresenter;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import protobuf.AbstractMessageLite;
import protobuf.ByteString;
import protobuf.CodedOutputStream;
import protobuf.IntArrayList;
import protobuf.LongArrayList;
import protobuf.MessageLite;
import protobuf.Parser;
import protobuf.Schema;

import reedsolomon.GaloisField;
import reedsolomon.ReedSolomonException;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHolderTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a 26-symbol word with 16 data symbols and 10 check symbols: word[2..15] hold i * 13 +
     * 3 (29 up to 198), and encode writes the check symbols over the last 10 entries.
     */
    static int[] codeword() {
        int[] word = new int[26];
        for (int i = 2; i < 16; i++) word[i] = i * 13 + 3; // leading zeros on purpose
        new ReedSolomonEncoder(GenericGF.QR_CODE_FIELD_256).encode(word, 10);
        return word;
    }

    @Test
    public void correctErrorsRepairsUpToHalfTheCheckSymbolsInPlaceAndRefusesMore() throws Exception {
        // Primitive 0x11D, size 256 and generator base 0 are the same parameters as zxing's
        // QR_CODE_FIELD_256, so the encoder's words decode here.
        MultiTypeHolder rs = new MultiTypeHolder(new GaloisField(0x11D, 256, 0), 0);
        int[] sent = codeword();
        int[] word = sent.clone();
        // Returns how many symbols it corrected, so a clean word gives 0 and stays unchanged.
        assertEquals(0, rs.correctErrors(word, 10));
        assertArrayEquals(sent, word);
        // Flipping positions right after and far from the two leading zeros checks that
        // corrections are written back at the right indices.
        int[] positions = {2, 9, 17, 20, 25}; // word[0..1] stay 0: the trimmed copy must not shift positions
        for (int p : positions) word[p] ^= 0x5A;
        // Ten check symbols can repair up to 10 / 2 = 5 errors, so all five flipped symbols are
        // restored in place.
        assertEquals(5, rs.correctErrors(word, 10));
        assertArrayEquals(sent, word);
        // Six errors exceed that limit, so correctErrors must throw ReedSolomonException; a normal
        // return reaches fail.
        for (int p : new int[] {0, 3, 6, 9, 12, 15}) word[p] ^= 0x33;
        try {
            rs.correctErrors(word, 10);
            fail("six errors corrected");
        } catch (ReedSolomonException expected) {
        }
    }

    /**
     * Packs each value in little-endian order, 4 bytes (truncated to int) or 8 bytes each; le(4,
     * 1, -2, 3) gives 12 bytes with -2 as FE FF FF FF.
     */
    static byte[] le(int bytesEach, long... values) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(bytesEach * values.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        for (long v : values) if (bytesEach == 4) b.putInt((int) v); else b.putLong(v);
        return b.array();
    }

    /**
     * Writes the same fields with MultiTypeHolder and with protobuf-java's own stream, where
     * packed lists become one length-delimited field and unpacked lists one field per element, and
     * requires identical bytes.
     */
    @Test
    public void writerMatchesProtobufJavaBytes() throws Exception {
        ByteArrayOutputStream mine = new ByteArrayOutputStream();
        CodedOutputStream out = new CodedOutputStream(mine);
        MultiTypeHolder writer = new MultiTypeHolder(out);
        // Constructing the writer registers it on the stream as its wrapper.
        assertSame(writer, out.wrapper);
        AbstractMessageLite nested = new AbstractMessageLite() {
            public int getSerializedSize() { return 0; }
            public void writeTo(CodedOutputStream o) {}
            public Parser getParserForType() { return null; }
            public boolean isInitialized() { return true; }
            public MessageLite getDefaultInstanceForType() { return this; }
        };
        Schema serializer = new Schema() {
            // The schema writes field 1 with the single value 150, unpacked: tag byte 8, then 150
            // as the varint 0x96 0x01, which is the 3 bytes getSerializedSize reports.
            public void writeTo(Object message, MultiTypeHolder w) { w.writeRepeatedInt64(1, Arrays.asList(150L), false); }
            public int getSerializedSize(Object message) { return 3; }
        };
        writer.writeRepeatedInt32(1, new IntArrayList(1, -2, 3), true);
        writer.writeRepeatedInt32(2, Arrays.asList(4, 5), false);
        writer.writeRepeatedInt32(3, Arrays.asList(6), true);
        writer.writeRepeatedFixed64(4, new LongArrayList(1L, -1L), true);
        writer.writeRepeatedFixed64(5, new LongArrayList(7L), false);
        // Packed varints: 1 is 0x01 and 300 is 0xAC 0x02, which is the payload expected for field
        // 6.
        writer.writeRepeatedInt64(6, new LongArrayList(1L, 300L), true);
        // Unpacked -5 is expected as a ten-byte unsigned varint, the way protobuf writes negative
        // 64-bit values.
        writer.writeRepeatedInt64(7, Arrays.asList(-5L), false);
        writer.writeGroup(8, nested, serializer);
        writer.writeMessageOrBytes(9, new ByteString(com.google.protobuf.ByteString.copyFromUtf8("hi")));
        // The coded stream buffers, so flush must run before the byte array is read.
        out.flush();

        ByteArrayOutputStream theirs = new ByteArrayOutputStream();
        com.google.protobuf.CodedOutputStream e = com.google.protobuf.CodedOutputStream.newInstance(theirs);
        e.writeByteArray(1, le(4, 1, -2, 3));
        e.writeFixed32(2, 4);
        e.writeFixed32(2, 5);
        e.writeByteArray(3, le(4, 6));
        e.writeByteArray(4, le(8, 1, -1));
        e.writeFixed64(5, 7);
        e.writeByteArray(6, new byte[] {1, (byte) 0xAC, 2});
        e.writeUInt64(7, -5L);
        // The group written through the schema is expected as a length-delimited field 8 holding
        // the schema's three bytes.
        e.writeByteArray(8, new byte[] {8, (byte) 0x96, 1});
        e.writeRawMessageSetExtension(9, com.google.protobuf.ByteString.copyFromUtf8("hi"));
        e.flush();
        assertArrayEquals(theirs.toByteArray(), mine.toByteArray());
    }

    @Test
    public void parsesHeaderForKind7AndPageMessageOtherwise() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        com.google.protobuf.CodedOutputStream e = com.google.protobuf.CodedOutputStream.newInstance(bytes);
        e.writeInt32(1, 42);
        e.writeBytes(2, com.google.protobuf.ByteString.copyFromUtf8("t"));
        e.flush();
        // The same bytes (field 1 = 42, field 2 = "t") parse into a Header for kind 7 and into a
        // PageMessage for kind 3, with field 1 landing in version or page_.
        Header header = (Header) new MultiTypeHolder(7, bytes.toByteArray()).delegate;
        assertEquals(42, header.version);
        assertEquals(new ByteString(com.google.protobuf.ByteString.copyFromUtf8("t")), header.title);
        PageMessage page = (PageMessage) new MultiTypeHolder(3, bytes.toByteArray()).delegate;
        assertEquals(42, page.page_);
        assertEquals(header.title, page.title_);
    }


    /** A platform menu presenter that records the menus it is told closed. */
    static MenuPresenter closeRecorder(List<Object> closed) {
        // Records the first argument of onCloseMenu; boolean methods return false because a proxy
        // returning null for a primitive return type throws NullPointerException.
        return (MenuPresenter) Proxy.newProxyInstance(MenuPresenter.class.getClassLoader(), new Class[] {MenuPresenter.class}, (p, m, a) -> {
            if (m.getName().equals("onCloseMenu")) closed.add(a[0]);
            return m.getReturnType() == boolean.class ? false : null;
        });
    }

    @Test
    public void closingASubmenuClosesTheRootAndTellsTheCallback() {
        List<Object> closed = new ArrayList<>();
        MenuBuilder root = new MenuBuilder(context);
        root.addMenuPresenter(closeRecorder(closed));
        SubMenuBuilder sub = new SubMenuBuilder(context, root, new MenuItemImpl(context, 1, "x"));
        ActionMenuPresenter presenter = new ActionMenuPresenter();
        // An anonymous subclass overrides onCloseMenu so the callback records whether it was
        // handed the submenu.
        presenter.mCallback = new MultiTypeHolder(new ActionMenuPresenter(), 0) {
            @Override
            public void onCloseMenu(MenuBuilder menu, boolean all) { closed.add("callback:" + (menu == sub)); }
        };
        new MultiTypeHolder(presenter, 0).onCloseMenu(sub, true);
        // Closing the submenu with all set first tells the root menu's presenters, then the
        // presenter's callback with the submenu itself, in that order.
        assertEquals(Arrays.asList(root, "callback:true"), closed);
    }

    @Test
    public void hoverUpdateRunsAfter200msUnlessItsMenuCancelsIt() {
        List<Object> closed = new ArrayList<>();
        MenuBuilder first = new MenuBuilder(context);
        MenuBuilder second = new MenuBuilder(context);
        second.addMenuPresenter(closeRecorder(closed));
        CascadingMenuPopup popup = new CascadingMenuPopup();
        // Two menus are showing; hovering an item in the first schedules closing the menus after
        // it, here the second.
        popup.showingMenus.add(new CascadingMenuPopup.CascadingMenuInfo(first));
        popup.showingMenus.add(new CascadingMenuPopup.CascadingMenuInfo(second));
        MultiTypeHolder hover = new MultiTypeHolder(popup, 0);
        MenuItemImpl item = new MenuItemImpl(context, 1, "x");

        hover.onItemHoverEnter(first, item);
        // Nothing is closed at 199 ms; one more millisecond reaches the 200 ms delay and the
        // second menu is closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(closed.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Arrays.asList(second), closed);

        hover.onItemHoverEnter(first, item);
        // Leaving the item before the delay cancels the pending close, so no further menu is
        // closed even after 500 ms.
        hover.onItemHoverExit(first, item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, closed.size());
    }


    @Test
    public void flingWithZeroVelocityLeavesTheScrollerAlone() {
        NestedScrollView view = new NestedScrollView(context);
        MultiTypeHolder scroll = new MultiTypeHolder(view, 0);
        // A running 100-pixel scroll lets the test see whether a fling call stops or replaces it.
        view.mScroller.startScroll(0, 0, 0, 100);
        // Zero velocity returns false and leaves the running scroll unfinished; -2000 starts a
        // fling whose current velocity magnitude is 2000 within 1.
        assertFalse(scroll.startDifferentialMotionFling(0f));
        assertFalse(view.mScroller.isFinished());
        assertTrue(scroll.startDifferentialMotionFling(-2000f));
        assertEquals(2000f, view.mScroller.getCurrVelocity(), 1f);
    }

    @Test
    public void contentInfoBuilderCarriesSourceFlagsAndLink() {
        MultiTypeHolder builder = new MultiTypeHolder(ClipData.newPlainText("l", "text"), ContentInfo.SOURCE_CLIPBOARD);
        Uri link = Uri.parse("https://example.org/a");
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        builder.setLinkUri(link);
        builder.setExtras(new Bundle());
        // The built object keeps its MultiTypeHolder in mCompat, which reports the source, flags,
        // clip and link given to the builder.
        MultiTypeHolder info = (MultiTypeHolder) builder.build().mCompat;
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
        assertEquals("text", info.getClip().getItemAt(0).getText());
        assertEquals(link, info.getWrapped().getLinkUri());
        assertTrue(info.toString().startsWith("ContentInfoCompat{"));
    }

    @Test
    public void committedContentWithoutMimeTypeIsRefused() {
        MultiTypeHolder receiver = new MultiTypeHolder(new androidx.core.view.OnReceiveContentViewBehavior() {}, 0);
        Uri uri = Uri.parse("content://org.example/image");
        // A description with no MIME types is refused, while the same uri with image/png is
        // accepted.
        assertFalse(receiver.onCommitContent(new MultiTypeHolder(uri, new ClipDescription("l", new String[0]), null), 1, null));
        assertTrue(receiver.onCommitContent(new MultiTypeHolder(uri, new ClipDescription("l", new String[] {"image/png"}), null), 1, null));
    }

    @Test
    public void collectionItemTakesItsArgumentsInCallOrder() {
        // The arguments map to row index 1, row span 2, column index 3, selected true and column
        // span 4, and the heading flag stays false.
        AccessibilityNodeInfo.CollectionItemInfo item =
                (AccessibilityNodeInfo.CollectionItemInfo) MultiTypeHolder.obtainCollectionItem(1, 2, 3, true, 4).delegate;
        assertEquals(1, item.getRowIndex());
        assertEquals(2, item.getRowSpan());
        assertEquals(3, item.getColumnIndex());
        assertEquals(4, item.getColumnSpan());
        assertTrue(item.isSelected());
        assertFalse(item.isHeading());
    }
}
