// Stand-in for protobuf's AbstractMessageLite and its Builder.
package protobuf;

public abstract class AbstractMessageLite implements MessageLite {
    /** The size of this message as the schema writes it. */
    public int getSerializedSize(Schema schema) {
        return schema.getSerializedSize(this);
    }

    /** Stand-in for protobuf's AbstractMessageLite.Builder. */
    public abstract static class Builder implements MessageLite.Builder {
        public abstract AbstractMessageLite.Builder clone();

        public abstract AbstractMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry);
    }
}
