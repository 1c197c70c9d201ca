// Stand-in for protobuf's AbstractMessage and its Builder (R8 names o4.a_2, o4.a_2.a_3).
package o4;

public abstract class a_2 extends c_2 implements x4_2 {
    public abstract static class a_3 extends c_2.a_2 implements w4_2 {
        public abstract a_3 z_3();

        public abstract a_3 C_2(o_2 input, j2_2 extensionRegistry);

        /** Merges a message of another class but the same type through its wire form. */
        public a_3 D_2(x4_2 other) {
            if (other.g() != g()) {
                throw new IllegalArgumentException("mergeFrom(Message) can only merge messages of the same type.");
            }
            x_4(new o_2(q_2.toByteArray(other)), null);
            return this;
        }

        /** The exception build() throws for a message whose required fields are missing. */
        public static RuntimeException F(x4_2 message) {
            return new IllegalStateException("Message missing required fields");
        }
    }
}
