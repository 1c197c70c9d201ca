/*
 * Accumulates Header field values and presence bits, then produces Header objects.
 * mergeFrom(Header) copies only the fields set on the source, and buildPartial() hands every value
 * and bit to a new Header. The stream overload parses a Header and merges whatever was read, even
 * after an error. build() adds the isInitialized check, and clone() copies through buildPartial().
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

public final class HeaderBuilder extends GeneratedMessage.Builder implements MessageOrBuilder {
    /**
     * Presence bits: version 1, title 2, author 4, summary 8, timestamp 16.
     */
    public int bitField0;
    public int version;
    public long timestamp;
    public ByteString title;
    public ByteString author;
    public ByteString summary;

    private HeaderBuilder() {
        // Byte fields start empty rather than null.
        ByteString empty = ByteString.EMPTY;
        this.title = empty;
        this.author = empty;
        this.summary = empty;
        // Reads Header's default instance so that class is initialized
        Header defaults = Header.defaultInstance;
    }

    public static HeaderBuilder create() {
        return new HeaderBuilder();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // A Header merges field by field; other messages go to the superclass's generic merge.
        if (other instanceof Header) {
            this.mergeFrom((Header) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessage.FieldAccessorTable table = RecordDescriptors.headerTable;
        table.ensureFieldAccessorsInitialized(Header.class, HeaderBuilder.class);
        return table;
    }

    @Override
    public final Header buildPartial() {
        Header result = new Header(this);
        int from_bitField0_ = this.bitField0;
        // Starts at 1 and becomes 0 if bit 1 is clear; the bits after it are carried over one by
        // one, so e.g. 19 (version, title, timestamp) stays 19.
        int to_bitField0_ = 1;
        if ((from_bitField0_ & 1) != 1) {
            to_bitField0_ = 0;
        }

        // Values are copied whether or not their bit is set.
        result.version = this.version;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }

        result.title = this.title;
        if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 4;
        }

        result.author = this.author;
        if ((from_bitField0_ & 8) == 8) {
            to_bitField0_ |= 8;
        }

        result.summary = this.summary;
        if ((from_bitField0_ & 16) == 16) {
            to_bitField0_ |= 16;
        }

        result.timestamp = this.timestamp;
        result.bitField0 = to_bitField0_;
        this.onBuilt();
        return result;
    }

    public final void mergeFrom(Header other) {
        // The default instance has no set fields, so the merge is skipped.
        if (other == Header.defaultInstance) {
            return;
        }

        // Each set field on the source overwrites this builder's value, sets its bit and calls
        // onChanged().
        if ((other.bitField0 & 1) == 1) {
            int otherVersion = other.version;
            this.bitField0 |= 1;
            this.version = otherVersion;
            this.onChanged();
        }

        if ((other.bitField0 & 2) == 2) {
            ByteString stringBytes = other.title;
            // Throws NullPointerException when the source's title is null.
            stringBytes.getClass();
            this.bitField0 |= 2;
            this.title = stringBytes;
            this.onChanged();
        }

        if ((other.bitField0 & 4) == 4) {
            ByteString stringBytes = other.author;
            stringBytes.getClass();
            this.bitField0 |= 4;
            this.author = stringBytes;
            this.onChanged();
        }

        if ((other.bitField0 & 8) == 8) {
            ByteString stringBytes = other.summary;
            stringBytes.getClass();
            this.bitField0 |= 8;
            this.summary = stringBytes;
            this.onChanged();
        }

        if ((other.bitField0 & 16) == 16) {
            long otherTimestamp = other.timestamp;
            this.bitField0 |= 16;
            this.timestamp = otherTimestamp;
            this.onChanged();
        }

        // The source's unknown fields are merged after its known fields.
        this.mergeUnknownFields(other.unknownFields);
    }

    @Override
    public final HeaderBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) {
        Header parsedMessage = null;

        try {
            // Builds a Header from the stream, then merges it in the finally block.
            parsedMessage = new Header(codedInputStream);
        } catch (Throwable e) {
            if (e instanceof InvalidProtocolBufferException) {
                // On a parse error, the partial Header attached to the exception is merged before
                // the error propagates.
                parsedMessage = (Header) ((InvalidProtocolBufferException) e).unfinishedMessage;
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
        return Header.defaultInstance;
    }

    @Override
    public final Message build() {
        Header result = this.buildPartial();
        // Throws if the built Header fails isInitialized().
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final HeaderBuilder clone() {
        // Only fields whose bits are set survive the copy; the clone has no builder parent.
        HeaderBuilder builder = new HeaderBuilder();
        builder.mergeFrom(this.buildPartial());
        return builder;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return RecordDescriptors.headerDescriptor;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so this is always true.
        return true;
    }

    /**
     * Builder with a parent; byte fields start empty as in the private constructor.
     */
    public HeaderBuilder(AbstractMessage.BuilderParent builderParent) {
        super(builderParent);
        ByteString empty = ByteString.EMPTY;
        this.title = empty;
        this.author = empty;
        this.summary = empty;
    }

    /**
     * Rethrows any Throwable without declaring it, through an erased generic cast.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
