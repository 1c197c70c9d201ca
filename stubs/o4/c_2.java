// Stand-in for protobuf's AbstractMessageLite and its Builder (R8 names o4.c_2, o4.c_2.a_2; protobuf.AbstractMessageLite is its readable name).
package o4;

public abstract class c_2 implements a5 {
    public abstract static class a_2 implements z4_2 {
        public abstract c_2.a_2 w_3();

        public abstract c_2.a_2 x_4(o_2 input, j2_2 extensionRegistry);
    }
}
