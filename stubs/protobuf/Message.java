// Stand-in for protobuf's Message and its Builder.
package protobuf;

public interface Message extends MessageLite, MessageOrBuilder {
    Message.Builder b();

    Message.Builder p();

    /** Stand-in for protobuf's Message.Builder. */
    interface Builder extends MessageLite.Builder, MessageOrBuilder {
        Message.Builder o(Message other);

        Message build();

        Message c();
    }
}
