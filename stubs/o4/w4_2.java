// Stand-in for protobuf's Message.Builder (R8 name o4.w4_2).
package o4;

public interface w4_2 extends z4_2, d5_2 {
    w4_2 o(x4_2 other);

    x4_2 build();

    x4_2 c();
}
