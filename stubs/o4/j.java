// Stand-in for protobuf's ByteString (R8 name o4.j): immutable bytes, held in protobuf-java's ByteString.
package o4;

import com.google.protobuf.ByteString;

public class j {
    public static final m_2 k = new m_2(ByteString.EMPTY);
    final ByteString value;

    public j(ByteString value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j && ((j) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
