// Stand-in for protobuf's Message and its Builder.
package protobuf;

public interface Message extends MessageLite, MessageOrBuilder {
    Message.Builder toBuilder();

    Message.Builder newBuilderForType();

    /** Stand-in for protobuf's Message.Builder. */
    interface Builder extends MessageLite.Builder, MessageOrBuilder {
        Message.Builder mergeFrom(Message other);

        Message build();

        Message buildPartial();
    }
}
