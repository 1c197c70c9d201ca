package app.records;

import protobuf.AbstractMessage;
import protobuf.AbstractMessageLite;
import protobuf.ByteString;
import protobuf.CodedInputStream;
import protobuf.Descriptors;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessage;
import protobuf.InvalidProtocolBufferException;
import protobuf.Message;
import protobuf.MessageLite;
import protobuf.MessageOrBuilder;

/**
 * Mutable builder for Header. Bits 1, 2, 4, 8 and 16 of bitField0 stand for fields 1 to 5.
 */
public final class HeaderBuilder extends GeneratedMessage.Builder implements MessageOrBuilder {
    public int bitField0;
    public int version;
    public long timestamp;
    public ByteString title;
    public ByteString author;
    public ByteString summary;

    private HeaderBuilder() {
        ByteString empty = ByteString.k;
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
    public final AbstractMessage.Builder C_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) {
        this.mergeFrom(codedInputStream, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractMessage.Builder D_2(Message other) {
        if (other instanceof Header) {
            this.mergeFrom((Header) other);
            return this;
        }
        super.D_2(other);
        return this;
    }

    /**
     * Copies the builder by merging a freshly built snapshot.
     */
    @Override
    public final GeneratedMessage.Builder I_2() {
        HeaderBuilder builder = new HeaderBuilder();
        builder.mergeFrom(this.c());
        return builder;
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable L() {
        GeneratedMessage.FieldAccessorTable table = RecordDescriptors.headerTable;
        table.c(Header.class, HeaderBuilder.class);
        return table;
    }

    /**
     * All values are copied, including those of unset fields, which stay at the builder defaults.
     * Presence bits carry over unchanged.
     */
    @Override
    public final Header c() {
        Header result = new Header(this);
        int from_bitField0_ = this.bitField0;
        // Starts at 1 and is zeroed when version is absent; the other bits are ORed in only when
        // set.
        int to_bitField0_ = 1;
        if ((from_bitField0_ & 1) != 1) {
            to_bitField0_ = 0;
        }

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
        this.O();
        return result;
    }

    public final void mergeFrom(Header other) {
        // The default instance has no presence bits, so merging it would change nothing.
        if (other == Header.defaultInstance) {
            return;
        }

        // Only fields present in other overwrite this builder; absent ones keep their current
        // values.
        if ((other.bitField0 & 1) == 1) {
            int otherVersion = other.version;
            this.bitField0 |= 1;
            this.version = otherVersion;
            this.P();
        }

        if ((other.bitField0 & 2) == 2) {
            ByteString stringBytes = other.title;
            // Throws NullPointerException on a null value before any state changes.
            stringBytes.getClass();
            this.bitField0 |= 2;
            this.title = stringBytes;
            this.P();
        }

        if ((other.bitField0 & 4) == 4) {
            ByteString stringBytes = other.author;
            stringBytes.getClass();
            this.bitField0 |= 4;
            this.author = stringBytes;
            this.P();
        }

        if ((other.bitField0 & 8) == 8) {
            ByteString stringBytes = other.summary;
            stringBytes.getClass();
            this.bitField0 |= 8;
            this.summary = stringBytes;
            this.P();
        }

        if ((other.bitField0 & 16) == 16) {
            long otherTimestamp = other.timestamp;
            this.bitField0 |= 16;
            this.timestamp = otherTimestamp;
            this.P();
        }

        this.M(other.unknownFields);
    }

    /**
     * On a parse failure, whatever was read is merged before the exception propagates. A failure
     * of any other type merges nothing.
     */
    public final void mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) {
        Header parsedMessage = null;

        try {
            parsedMessage = new Header(codedInputStream);
        } catch (Throwable e) {
            if (e instanceof InvalidProtocolBufferException) {
                parsedMessage = (Header) ((InvalidProtocolBufferException) e).j;
            }
            throw sneakyThrow(e);
        } finally {
            if (parsedMessage != null) {
                this.mergeFrom(parsedMessage);
            }
        }
    }

    @Override
    public final Message a_5() {
        return Header.defaultInstance;
    }

    /**
     * Fails when the built result reports itself uninitialized.
     */
    @Override
    public final Message build() {
        Header result = this.c();
        if (!result.u()) {
            throw AbstractMessage.Builder.F(result);
        }
        return result;
    }

    @Override
    public final Object clone() {
        HeaderBuilder builder = new HeaderBuilder();
        builder.mergeFrom(this.c());
        return builder;
    }

    @Override
    public final Descriptors.Descriptor g() {
        return RecordDescriptors.headerDescriptor;
    }

    @Override
    public final MessageLite.Builder n(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) {
        this.mergeFrom(codedInputStream, extensionRegistry);
        return this;
    }

    @Override
    public final Message.Builder o(Message other) {
        if (other instanceof Header) {
            this.mergeFrom((Header) other);
            return this;
        }
        super.D_2(other);
        return this;
    }

    @Override
    public final boolean u() {
        return true;
    }

    @Override
    public final AbstractMessageLite.Builder w_3() {
        HeaderBuilder builder = new HeaderBuilder();
        builder.mergeFrom(this.c());
        return builder;
    }

    @Override
    public final AbstractMessageLite.Builder x_4(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) {
        this.mergeFrom(codedInputStream, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractMessage.Builder z_3() {
        HeaderBuilder builder = new HeaderBuilder();
        builder.mergeFrom(this.c());
        return builder;
    }

    public HeaderBuilder(AbstractMessage.BuilderParent builderParent) {
        super(builderParent);
        ByteString empty = ByteString.k;
        this.title = empty;
        this.author = empty;
        this.summary = empty;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
