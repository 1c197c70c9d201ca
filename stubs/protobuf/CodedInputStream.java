// Stand-in for protobuf's CodedInputStream: reads the wire format through protobuf-java.
package protobuf;

import java.io.IOException;

public class CodedInputStream {
    final com.google.protobuf.CodedInputStream in;

    private CodedInputStream(byte[] bytes) {
        in = com.google.protobuf.CodedInputStream.newInstance(bytes);
    }

    public static CodedInputStream newInstance(byte[] bytes) {
        return new CodedInputStream(bytes);
    }

    /** 0 at the end of the input. */
    public int readTag() throws IOException {
        return in.readTag();
    }

    public int readInt32() throws IOException {
        return in.readInt32();
    }

    public ByteString readBytes() throws IOException {
        com.google.protobuf.ByteString bytes = in.readBytes();
        return bytes.isEmpty() ? ByteString.EMPTY : new ByteString.LiteralByteString(bytes);
    }

    public long readFixed64() throws IOException {
        return in.readFixed64();
    }
}
