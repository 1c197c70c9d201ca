// Stand-in for protobuf's GeneratedMessage, its Builder, BuilderParent and FieldAccessorTable.
package protobuf;

public abstract class GeneratedMessage extends AbstractMessage {
    public GeneratedMessage() {
    }

    public GeneratedMessage(GeneratedMessage.Builder builder) {
    }

    public abstract GeneratedMessage.FieldAccessorTable L();

    public abstract Message.Builder E(GeneratedMessage.BuilderParent parent);

    /** makeExtensionsImmutable: these messages have no extensions. */
    public void M() {
    }

    public Descriptors.Descriptor g() {
        return L().descriptor;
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

        /** ensureFieldAccessorsInitialized: the messages here read their fields directly, so there is nothing to set up. */
        public GeneratedMessage.FieldAccessorTable c(Class<?> messageClass, Class<?> builderClass) {
            return this;
        }
    }

    /** Stand-in for protobuf's GeneratedMessage.Builder. */
    public abstract static class Builder extends AbstractMessage.Builder {
        private UnknownFieldSet unknownFields = UnknownFieldSet.k;

        public Builder() {
        }

        public Builder(AbstractMessage.BuilderParent parent) {
        }

        public abstract GeneratedMessage.Builder I_2();

        public abstract GeneratedMessage.FieldAccessorTable L();

        public UnknownFieldSet k() {
            return unknownFields;
        }

        public void M(UnknownFieldSet other) {
            unknownFields = new UnknownFieldSet(com.google.protobuf.UnknownFieldSet.newBuilder(unknownFields.set).mergeFrom(other.set).build());
            P();
        }

        /** onBuilt and onChanged: only a parent builder listens, and none is made here. */
        public void O() {
        }

        public void P() {
        }
    }
}
