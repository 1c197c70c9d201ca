// Stand-in for protobuf's MessageLite.Builder (R8 name o4.z4_2).
package o4;

public interface z4_2 {
    z4_2 n(o_2 input, j2_2 extensionRegistry);

    boolean u();
}
