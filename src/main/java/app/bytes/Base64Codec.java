/*
 * Decodes Base64 text with Android's default flags, and rethrows malformed input's
 * IllegalArgumentException as an IOException, so callers handle it like other read failures.
 */
package app.bytes;

import android.util.Base64;

import java.io.IOException;

public final class Base64Codec {
    private Base64Codec() {
    }

    public static byte[] decode(String encoded) throws IOException {
        try {
            return Base64.decode(encoded, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
