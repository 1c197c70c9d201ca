// Stand-in for protobuf's Message (R8 name o4.x4_2).
package o4;

public interface x4_2 extends a5, d5_2 {
    w4_2 b();

    w4_2 p();
}
