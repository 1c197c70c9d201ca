// Stand-in for protobuf's AbstractParser (R8 name o4.d_2): parses a whole byte array into a message.
package o4;

import com.google.protobuf.InvalidProtocolBufferException;

public abstract class d_2 implements p5_2 {
    public Object parseFrom(byte[] bytes, j2_2 extensionRegistry) {
        o_2 input = new o_2(bytes);
        a5 message = (a5) a(input, extensionRegistry);
        try {
            // The message must end with the input, not at a stray end-group tag.
            input.in.checkLastTagWas(0);
            if (message.u()) {
                return message;
            }
            throw new InvalidProtocolBufferException("Message missing required fields");
        } catch (InvalidProtocolBufferException e) {
            a4_2 failure = new a4_2(e.getMessage());
            failure.j = message;
            throw failure;
        }
    }
}
