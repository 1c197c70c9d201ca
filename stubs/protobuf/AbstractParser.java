// Stand-in for protobuf's AbstractParser: parses a whole byte array into a message.
package protobuf;

public abstract class AbstractParser implements Parser {
    public Object parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) {
        CodedInputStream input = CodedInputStream.newInstance(bytes);
        MessageLite message = (MessageLite) parsePartialFrom(input, extensionRegistry);
        try {
            // The message must end with the input, not at a stray end-group tag.
            input.in.checkLastTagWas(0);
            if (message.isInitialized()) {
                return message;
            }
            throw new com.google.protobuf.InvalidProtocolBufferException("Message missing required fields");
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            InvalidProtocolBufferException failure = new InvalidProtocolBufferException(e.getMessage());
            failure.unfinishedMessage = message;
            throw failure;
        }
    }
}
