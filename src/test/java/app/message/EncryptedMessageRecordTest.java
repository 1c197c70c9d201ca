/*
 * Checks the text EncryptedMessageRecord.getDisplayBody shows for each status flag. Every flagged
 * case yields a fixed notice carrying one StyleSpan, and a body that is not plaintext yields a
 * fallback. A readable body is shown with its links and capped at 2000 characters.
 */
package app.message;

import static org.junit.Assert.*;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;

import app.recipients.Sender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recipients.Recipient;

@RunWith(RobolectricTestRunner.class)
public class EncryptedMessageRecordTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a record that varies only in flags and in the body source made from text and the
     * plaintext switch; the other numeric fields are all 0.
     */
    SpannableString body(long flags, String text, boolean plaintext) {
        return new EncryptedMessageRecord(context, 1, new ScannerMenuCallback(text, plaintext), new Recipient("1"),
                new Sender("Bob", "1"), 0, 0, 0, 0, 0, 0, flags, null, null, 0).getDisplayBody();
    }

    @Test
    public void displayBodyForEachFlag() {
        // out and in change the result only where direction shows: in the group-leave rows, out
        // gives You and in gives the sender's name, Bob.
        final long out = 22, in = 20, legacy = 0x20000000L;
        // The combined rows fix precedence. With the legacy bit, 32768 alone gives the too-old
        // notice, but adding 8192 gives plain key-exchange text; 0x400000 on top of 0x8000000
        // switches to the end-session wording.
        Object[][] cases = {
            {0x10000000L, "Bad encrypted message"},
            {16384L, "Received a stale key exchange message."},
            {4096L, "Received corrupted key exchange message!"},
            {2048L, "Received key exchange message for an invalid protocol version."},
            {196608L | out, "Received an address update for this contact."},
            {legacy | 32768, "The key exchange message you got came from a version of SMSecure that is too old."},
            {legacy | 32768 | 8192, "Key exchange message"},
            {legacy, "Message encrypted with a legacy protocol version that is no longer supported."},
            {1024L, "Received message with unknown identity key. Tap to process and display."},
            {512L, "Received updated but unknown identity information. Tap to validate identity."},
            {32768 | in, "Received key exchange message, tap to process."},
            {0x4000000L, "Duplicate message."},
            {0x40000000L, "Decrypting, please wait…"},
            {0x8000000L, "Message encrypted for a session that does not exist."},
            {0x8000000L | 0x400000, "End session message for a session that does not exist."},
            {0x400000L | out, "Secure session ended."},
            {65536 | out, "Updated the group."},
            {131072 | out, "You left the group."},
            {131072 | in, "Bob has left the group."},
            {8192 | in, "Key exchange message"},
            {32768 | out, "Key exchange message"},
        };
        for (Object[] c : cases) {
            SpannableString shown = body((Long) c[0], "text", true);
            assertEquals("flags " + c[0], c[1], shown.toString());
            assertEquals(1, shown.getSpans(0, shown.length(), StyleSpan.class).length);
        }
        // With the plaintext switch off and no notice flag, the fallback text Encrypted message is
        // shown.
        assertEquals("Encrypted message", body(out, "text", false).toString());

        SpannableString plain = body(out, "see https://example.org", true);
        assertEquals("see https://example.org", plain.toString());
        // A readable body keeps its text and gains one URLSpan over the address.
        assertEquals(1, plain.getSpans(0, plain.length(), URLSpan.class).length);
        String longBody = new String(new char[2001]).replace('\0', 'a');
        // A 2001-character body is cut to 2000.
        assertEquals(2000, body(out, longBody, true).length());
    }
}
