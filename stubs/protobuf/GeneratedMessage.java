// Stand-in for protobuf's GeneratedMessage, its Builder, BuilderParent and FieldAccessorTable.
package protobuf;

public abstract class GeneratedMessage extends AbstractMessage {
    public GeneratedMessage() {
    }

    public GeneratedMessage(GeneratedMessage.Builder builder) {
    }

    public abstract GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable();

    public abstract Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent);

    /** These messages have no extensions. */
    public void makeExtensionsImmutable() {
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return internalGetFieldAccessorTable().descriptor;
    }

    /** Stand-in for protobuf's GeneratedMessage.BuilderParent. */
    public interface BuilderParent extends AbstractMessage.BuilderParent {
    }

    /** Stand-in for protobuf's GeneratedMessage.FieldAccessorTable: holds the message type's descriptor. */
    public static final class FieldAccessorTable {
        final Descriptors.Descriptor descriptor;

        public FieldAccessorTable(Descriptors.Descriptor descriptor) {
            this.descriptor = descriptor;
        }

        /** The messages here read their fields directly, so there is nothing to set up. */
        public GeneratedMessage.FieldAccessorTable ensureFieldAccessorsInitialized(Class<?> messageClass, Class<?> builderClass) {
            return this;
        }
    }

    /** Stand-in for protobuf's GeneratedMessage.Builder. */
    public abstract static class Builder extends AbstractMessage.Builder {
        private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();

        public Builder() {
        }

        public Builder(AbstractMessage.BuilderParent parent) {
        }

        public abstract GeneratedMessage.Builder clone();

        public abstract GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable();

        public UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public void mergeUnknownFields(UnknownFieldSet other) {
            unknownFields = new UnknownFieldSet(com.google.protobuf.UnknownFieldSet.newBuilder(unknownFields.set).mergeFrom(other.set).build());
            onChanged();
        }

        /** onBuilt and onChanged: only a parent builder listens, and none is made here. */
        public void onBuilt() {
        }

        public void onChanged() {
        }
    }
}
