// Stand-in for protobuf's Parser (R8 name o4.p5_2).
package o4;

public interface p5_2 {
    Object a(o_2 input, j2_2 extensionRegistry);
}
