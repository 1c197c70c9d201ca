// Stand-in for protobuf's CodedOutputStream (R8 name o4.q_2; protobuf.CodedOutputStream is its readable name): writes the wire format through protobuf-java.
package o4;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class q_2 {
    final CodedOutputStream out;

    public q_2(OutputStream stream) {
        out = CodedOutputStream.newInstance(stream);
    }

    interface Write {
        void run() throws IOException;
    }

    // The callers declare no IOException, so a failing stream surfaces unchecked.
    static void w(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static byte[] toByteArray(a5 message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        q_2 output = new q_2(bytes);
        message.j(output);
        output.flush();
        return bytes.toByteArray();
    }

    /** computeInt32Size */
    public static int l(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    /** computeBytesSize */
    public static int b(int field, j value) {
        return CodedOutputStream.computeBytesSize(field, value.value);
    }

    /** computeFixed64Size: the same for every value. */
    public static int d(int field) {
        return CodedOutputStream.computeFixed64Size(field, 0L);
    }

    public static int computeUInt64SizeNoTag(long value) {
        return CodedOutputStream.computeUInt64SizeNoTag(value);
    }

    /** writeInt32 */
    public void H(int field, int value) {
        w(() -> out.writeInt32(field, value));
    }

    /** writeBytes */
    public void r(int field, j value) {
        w(() -> out.writeBytes(field, value.value));
    }

    /** writeFixed64 */
    public void v(int field, long value) {
        writeFixed64(field, value);
    }

    public void writeTag(int field, int wireType) {
        w(() -> out.writeTag(field, wireType));
    }

    public void writeUInt32NoTag(int value) {
        w(() -> out.writeUInt32NoTag(value));
    }

    public void writeFixed32NoTag(int value) {
        w(() -> out.writeFixed32NoTag(value));
    }

    public void writeFixed32(int field, int value) {
        w(() -> out.writeFixed32(field, value));
    }

    public void writeFixed64NoTag(long value) {
        w(() -> out.writeFixed64NoTag(value));
    }

    public void writeFixed64(int field, long value) {
        w(() -> out.writeFixed64(field, value));
    }

    public void writeUInt64NoTag(long value) {
        w(() -> out.writeUInt64NoTag(value));
    }

    public void writeUInt64(int field, long value) {
        w(() -> out.writeUInt64(field, value));
    }

    public void writeRawMessageSetExtension(int field, j value) {
        w(() -> out.writeRawMessageSetExtension(field, value.value));
    }

    public void writeMessageSetExtension(int field, a5 message) {
        writeRawMessageSetExtension(field, new j(ByteString.copyFrom(toByteArray(message))));
    }

    public void flush() {
        w(out::flush);
    }
}
