// Stand-in for protobuf's MessageOrBuilder (R8 name o4.d5_2).
package o4;

public interface d5_2 {
    x4_2 a_5();

    a7_2 k();

    g1_2 g();
}
