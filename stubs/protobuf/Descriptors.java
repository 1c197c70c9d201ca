// Stand-in for protobuf's Descriptors, holding Descriptors.Descriptor.
package protobuf;

public final class Descriptors {
    /** Stand-in for protobuf's Descriptors.Descriptor: names a message type; nothing reads into it here. */
    public static final class Descriptor {
    }
}
