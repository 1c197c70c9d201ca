// Stand-in for protobuf's CodedOutputStream: writes the wire format through protobuf-java.
package protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class CodedOutputStream {
    final com.google.protobuf.CodedOutputStream out;
    /** The writer built over this stream links itself here. */
    public Object wrapper;

    public CodedOutputStream(OutputStream stream) {
        out = com.google.protobuf.CodedOutputStream.newInstance(stream);
    }

    interface Write {
        void run() throws IOException;
    }

    // The callers declare no IOException, so a failing stream surfaces unchecked.
    static void unchecked(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static byte[] toByteArray(MessageLite message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream output = new CodedOutputStream(bytes);
        message.writeTo(output);
        output.flush();
        return bytes.toByteArray();
    }

    public static int computeInt32Size(int field, int value) {
        return com.google.protobuf.CodedOutputStream.computeInt32Size(field, value);
    }

    public static int computeBytesSize(int field, ByteString value) {
        return com.google.protobuf.CodedOutputStream.computeBytesSize(field, value.value);
    }

    /** The size of a fixed 64-bit field: the same for every value. */
    public static int computeFixed64Size(int field) {
        return com.google.protobuf.CodedOutputStream.computeFixed64Size(field, 0L);
    }

    public static int computeUInt64SizeNoTag(long value) {
        return com.google.protobuf.CodedOutputStream.computeUInt64SizeNoTag(value);
    }

    /**
     * Unlike protobuf's CodedOutputStream, whose write and flush methods declare IOException,
     * these stub methods rethrow it as UncheckedIOException.
     */
    public void writeInt32(int field, int value) {
        unchecked(() -> out.writeInt32(field, value));
    }

    public void writeBytes(int field, ByteString value) {
        unchecked(() -> out.writeBytes(field, value.value));
    }

    public void writeTag(int field, int wireType) {
        unchecked(() -> out.writeTag(field, wireType));
    }

    public void writeUInt32NoTag(int value) {
        unchecked(() -> out.writeUInt32NoTag(value));
    }

    public void writeFixed32NoTag(int value) {
        unchecked(() -> out.writeFixed32NoTag(value));
    }

    public void writeFixed32(int field, int value) {
        unchecked(() -> out.writeFixed32(field, value));
    }

    public void writeFixed64NoTag(long value) {
        unchecked(() -> out.writeFixed64NoTag(value));
    }

    public void writeFixed64(int field, long value) {
        unchecked(() -> out.writeFixed64(field, value));
    }

    public void writeUInt64NoTag(long value) {
        unchecked(() -> out.writeUInt64NoTag(value));
    }

    public void writeUInt64(int field, long value) {
        unchecked(() -> out.writeUInt64(field, value));
    }

    public void writeRawMessageSetExtension(int field, ByteString value) {
        unchecked(() -> out.writeRawMessageSetExtension(field, value.value));
    }

    public void writeMessageSetExtension(int field, MessageLite message) {
        writeRawMessageSetExtension(field, new ByteString(com.google.protobuf.ByteString.copyFrom(toByteArray(message))));
    }

    public void flush() {
        unchecked(out::flush);
    }
}
