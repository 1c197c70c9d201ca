// Stand-in for protobuf's MessageLite and its Builder: a message that sizes and writes itself.
package protobuf;

public interface MessageLite {
    int getSerializedSize();

    void writeTo(CodedOutputStream output);

    Parser getParserForType();

    boolean isInitialized();

    MessageLite getDefaultInstanceForType();

    /** Stand-in for protobuf's MessageLite.Builder. */
    interface Builder {
        MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry);

        boolean isInitialized();
    }
}
