// Stand-in for protobuf's GeneratedMessage.BuilderParent (R8 name o4.c6_2).
package o4;

public interface c6_2 extends b_2 {
}
