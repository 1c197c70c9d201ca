// Stand-in for protobuf's CodedInputStream: reads the wire format through protobuf-java.
package protobuf;

import java.io.IOException;

public class CodedInputStream {
    final com.google.protobuf.CodedInputStream in;

    public CodedInputStream(byte[] bytes) {
        in = com.google.protobuf.CodedInputStream.newInstance(bytes);
    }

    /** readTag: 0 at the end of the input. */
    public int A() throws IOException {
        return in.readTag();
    }

    /** readInt32 */
    public int B() throws IOException {
        return in.readInt32();
    }

    /** readBytes */
    public ByteString h() throws IOException {
        com.google.protobuf.ByteString bytes = in.readBytes();
        return bytes.isEmpty() ? ByteString.k : new ByteString.LiteralByteString(bytes);
    }

    /** readFixed64 */
    public long l() throws IOException {
        return in.readFixed64();
    }
}
