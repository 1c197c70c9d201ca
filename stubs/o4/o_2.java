// Stand-in for protobuf's CodedInputStream (R8 name o4.o_2): reads the wire format through protobuf-java.
package o4;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;

public class o_2 {
    final CodedInputStream in;

    public o_2(byte[] bytes) {
        in = CodedInputStream.newInstance(bytes);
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
    public j h() throws IOException {
        ByteString bytes = in.readBytes();
        return bytes.isEmpty() ? j.k : new m_2(bytes);
    }

    /** readFixed64 */
    public long l() throws IOException {
        return in.readFixed64();
    }
}
