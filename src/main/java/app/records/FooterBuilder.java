/*
 * Builds PageMessage values from three optional fields: code, label and note map to page_, title_
 * and content_. bitField0 tracks which fields were set, using bits 1, 2 and 4.
 * mergeFrom(PageMessage) copies only the fields whose bits are set on the source, buildPartial()
 * copies the values and bits into a new message, and the stream overload parses a PageMessage and
 * merges it, even a partial one.
 */
package app.records;

import protobuf.AbstractMessage;
import protobuf.ByteString;
import protobuf.CodedInputStream;
import protobuf.Descriptors;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessage;
import protobuf.InvalidProtocolBufferException;
import protobuf.Message;
import protobuf.MessageOrBuilder;

public final class FooterBuilder extends GeneratedMessage.Builder implements MessageOrBuilder {
    /**
     * Presence bits: code 1, label 2, note 4.
     */
    public int bitField0;
    public int code;
    public ByteString label;
    public ByteString note;

    private FooterBuilder() {
        // Starts both byte fields empty rather than null.
        this.note = this.label = ByteString.EMPTY;
        // Reads PageMessage's default instance so that class is initialized
        PageMessage defaults = PageMessage.DEFAULT_INSTANCE;
    }

    public static FooterBuilder create() {
        return new FooterBuilder();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // A PageMessage takes the field-by-field merge below; any other Message goes to the
        // superclass's generic merge.
        if (other instanceof PageMessage) {
            this.mergeFrom((PageMessage) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessage.FieldAccessorTable table = RecordDescriptors.footerTable;
        table.ensureFieldAccessorsInitialized(PageMessage.class, FooterBuilder.class);
        return table;
    }

    @Override
    public final PageMessage buildPartial() {
        PageMessage result = new PageMessage(this);
        int from_bitField0_ = this.bitField0;
        // Starts at 1 and drops to 0 when bit 1 is clear, so bits 1, 2 and 4 carry over unchanged;
        // e.g. bitField0 5 gives result bits 5.
        int to_bitField0_ = 1;
        if ((from_bitField0_ & 1) != 1) {
            to_bitField0_ = 0;
        }

        // Values are copied whether or not their bit is set; unset fields keep their defaults.
        result.page_ = this.code;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }

        result.title_ = this.label;
        if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 4;
        }

        result.content_ = this.note;
        result.bitField0_ = to_bitField0_;
        this.onBuilt();
        return result;
    }

    public final void mergeFrom(PageMessage other) {
        // The default instance has no set fields, so there is nothing to merge.
        if (other == PageMessage.DEFAULT_INSTANCE) {
            return;
        }

        if ((other.bitField0_ & 1) == 1) {
            int page = other.page_;
            this.bitField0 |= 1;
            this.code = page;
            this.onChanged();
        }

        if ((other.bitField0_ & 2) == 2) {
            ByteString stringBytes = other.title_;
            // Throws NullPointerException if the source holds a null title_.
            stringBytes.getClass();
            this.bitField0 |= 2;
            this.label = stringBytes;
            this.onChanged();
        }

        if ((other.bitField0_ & 4) == 4) {
            ByteString stringBytes = other.content_;
            stringBytes.getClass();
            this.bitField0 |= 4;
            this.note = stringBytes;
            this.onChanged();
        }

        // The source's unknown fields are merged in after the known ones.
        this.mergeUnknownFields(other.unknownFields);
    }

    @Override
    public final FooterBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) {
        PageMessage parsedMessage = null;

        try {
            // Parses a whole PageMessage first and then merges it.
            parsedMessage = new PageMessage(codedInputStream);
        } catch (Throwable e) {
            if (e instanceof InvalidProtocolBufferException) {
                // On a parse error, the partly read message attached to the exception is merged in
                // the finally block before the error propagates, so fields read before the failure
                // are kept.
                parsedMessage = (PageMessage) ((InvalidProtocolBufferException) e).unfinishedMessage;
            }
            throw sneakyThrow(e);
        } finally {
            if (parsedMessage != null) {
                this.mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return PageMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final Message build() {
        PageMessage result = this.buildPartial();
        // Every PageMessage that buildPartial() returns here must pass isInitialized(); otherwise
        // build() throws.
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final FooterBuilder clone() {
        // Copies through buildPartial(), so only fields whose bits are set come across; the copy
        // has no builder parent.
        FooterBuilder builder = new FooterBuilder();
        builder.mergeFrom(this.buildPartial());
        return builder;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return RecordDescriptors.footerDescriptor;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so a builder is always complete.
        return true;
    }

    /**
     * Builder tied to a parent; fields start empty as in the private constructor.
     */
    public FooterBuilder(AbstractMessage.BuilderParent builderParent) {
        super(builderParent);
        this.note = this.label = ByteString.EMPTY;
    }

    /**
     * Rethrows any Throwable without declaring it, through an erased generic cast.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
