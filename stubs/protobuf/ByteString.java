// Stand-in for protobuf's ByteString: immutable bytes, held in protobuf-java's ByteString.
package protobuf;

public class ByteString {
    public static final ByteString EMPTY = new LiteralByteString(com.google.protobuf.ByteString.EMPTY);
    final com.google.protobuf.ByteString value;

    public ByteString(com.google.protobuf.ByteString value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && ((ByteString) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    /** Stand-in for protobuf's ByteString.LiteralByteString. */
    public static final class LiteralByteString extends ByteString {
        public LiteralByteString(com.google.protobuf.ByteString value) {
            super(value);
        }
    }
}
