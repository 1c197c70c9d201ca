// Stand-in for protobuf's Schema: writes a message's fields through a writer, and tells their size.
package protobuf;

import compat.MultiTypeHolder;

public interface Schema {
    /** writer: the writer (kind 10) built over the output stream. */
    void writeTo(Object message, MultiTypeHolder writer);

    int getSerializedSize(Object message);
}
