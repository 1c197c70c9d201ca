// Stand-in for protobuf's MessageOrBuilder.
package protobuf;

/**
 * Protobuf's MessageOrBuilder declares many more methods.
 */
public interface MessageOrBuilder {
    Message getDefaultInstanceForType();

    UnknownFieldSet getUnknownFields();

    Descriptors.Descriptor getDescriptorForType();
}
