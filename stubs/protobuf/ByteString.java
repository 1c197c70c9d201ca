// Stand-in for protobuf's ByteString under its readable name; o4.j holds the bytes.
package protobuf;

public class ByteString extends o4.j {
    public ByteString(com.google.protobuf.ByteString value) {
        super(value);
    }
}
