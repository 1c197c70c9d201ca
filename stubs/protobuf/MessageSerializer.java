// Stand-in for protobuf's Schema: writes a message's fields through a writer, and tells their size.
package protobuf;

public interface MessageSerializer {
    /** writer: the compat.MultiTypeHolder built over the output stream. */
    void writeTo(Object message, Object writer);

    int getSerializedSize(Object message);
}
