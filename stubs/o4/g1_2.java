// Stand-in for protobuf's Descriptors.Descriptor (R8 name o4.g1_2): names a message type; nothing reads into it here.
package o4;

public final class g1_2 {
}
