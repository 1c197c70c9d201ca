// Stands for glide's DefaultImageHeaderParser, only for its Reader (private there), which reads header bytes from a stream.
package com.bumptech.glide.load.resource.bitmap;

import java.io.IOException;

public final class DefaultImageHeaderParser {
    private DefaultImageHeaderParser() {
    }

    public interface Reader {
        short getUInt8() throws IOException;

        int getUInt16() throws IOException;

        int read(byte[] buffer, int byteCount) throws IOException;

        long skip(long total) throws IOException;

        /** Nothing could be read. */
        final class EndOfFileException extends IOException {
            public EndOfFileException() {
                super("Unexpectedly reached end of a file");
            }
        }
    }
}
