// Stand-in for protobuf's ByteString.LiteralByteString (R8 name o4.m_2).
package o4;

import com.google.protobuf.ByteString;

public final class m_2 extends j {
    public m_2(ByteString value) {
        super(value);
    }
}
