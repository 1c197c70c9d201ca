// Stand-in for protobuf's AbstractMessage.BuilderParent (R8 name o4.b_2).
package o4;

public interface b_2 {
}
