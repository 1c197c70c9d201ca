// Stand-in for protobuf's AbstractMessageLite under its readable name; o4.c_2 does the work.
package protobuf;

public abstract class AbstractMessageLite extends o4.c_2 {
    /** The size of this message as the serializer writes it. */
    public int getSerializedSize(MessageSerializer serializer) {
        return serializer.getSerializedSize(this);
    }
}
