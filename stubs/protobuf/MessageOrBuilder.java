// Stand-in for protobuf's MessageOrBuilder.
package protobuf;

public interface MessageOrBuilder {
    Message a_5();

    UnknownFieldSet k();

    Descriptors.Descriptor g();
}
