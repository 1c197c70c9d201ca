// Stands for glide's DefaultImageHeaderParser.Reader: reads header bytes from a stream.
package app.decode;

import java.io.IOException;

public interface ByteReader {
    short readShort() throws IOException;

    int readUnsignedShort() throws IOException;

    int readFully(int length, byte[] buffer) throws IOException;

    long skip(long n) throws IOException;
}
