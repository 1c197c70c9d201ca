// Stand-in for protobuf's AbstractMessage, its Builder and BuilderParent.
package protobuf;

public abstract class AbstractMessage extends AbstractMessageLite implements Message {
    /** Stand-in for protobuf's AbstractMessage.BuilderParent. */
    public interface BuilderParent {
    }

    /** Stand-in for protobuf's AbstractMessage.Builder. */
    public abstract static class Builder extends AbstractMessageLite.Builder implements Message.Builder {
        public abstract AbstractMessage.Builder clone();

        public abstract AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry);

        /** Merges a message of another class but the same type through its wire form. */
        public AbstractMessage.Builder mergeFrom(Message other) {
            if (other.getDescriptorForType() != getDescriptorForType()) {
                throw new IllegalArgumentException("mergeFrom(Message) can only merge messages of the same type.");
            }
            mergeFrom(CodedInputStream.newInstance(CodedOutputStream.toByteArray(other)), null);
            return this;
        }

        /** The exception build() throws for a message whose required fields are missing. */
        public static RuntimeException newUninitializedMessageException(Message message) {
            return new IllegalStateException("Message missing required fields");
        }
    }
}
