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
 * Builder for PageMessage. Its code, label and note fields become page, title and content, with
 * presence bits 1, 2 and 4.
 */
public final class FooterBuilder extends GeneratedMessage.Builder implements MessageOrBuilder {
    public int bitField0;
    public int code;
    public ByteString label;
    public ByteString note;

    private FooterBuilder() {
        this.note = this.label = ByteString.k;
        // Reads PageMessage's default instance so that class is initialized
        PageMessage defaults = PageMessage.DEFAULT_INSTANCE;
    }

    public static FooterBuilder create() {
        return new FooterBuilder();
    }

    @Override
    public final AbstractMessage.Builder C_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) {
        this.mergeFrom(codedInputStream, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractMessage.Builder D_2(Message other) {
        if (other instanceof PageMessage) {
            this.mergeFrom((PageMessage) other);
            return this;
        }
        super.D_2(other);
        return this;
    }

    @Override
    public final GeneratedMessage.Builder I_2() {
        FooterBuilder builder = new FooterBuilder();
        builder.mergeFrom(this.c());
        return builder;
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable L() {
        GeneratedMessage.FieldAccessorTable table = RecordDescriptors.footerTable;
        table.c(PageMessage.class, FooterBuilder.class);
        return table;
    }

    /**
     * All values are copied, including unset ones at the builder defaults; presence bits carry
     * over unchanged.
     */
    @Override
    public final PageMessage c() {
        PageMessage result = new PageMessage(this);
        int from_bitField0_ = this.bitField0;
        // Starts at 1 and is zeroed when code is absent.
        int to_bitField0_ = 1;
        if ((from_bitField0_ & 1) != 1) {
            to_bitField0_ = 0;
        }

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
        this.O();
        return result;
    }

    public final void mergeFrom(PageMessage other) {
        // Merging the default instance would change nothing.
        if (other == PageMessage.DEFAULT_INSTANCE) {
            return;
        }

        // Only fields present in other overwrite this builder; absent ones keep their values.
        if ((other.bitField0_ & 1) == 1) {
            int page = other.page_;
            this.bitField0 |= 1;
            this.code = page;
            this.P();
        }

        if ((other.bitField0_ & 2) == 2) {
            ByteString stringBytes = other.title_;
            // Throws NullPointerException on a null value before any state changes.
            stringBytes.getClass();
            this.bitField0 |= 2;
            this.label = stringBytes;
            this.P();
        }

        if ((other.bitField0_ & 4) == 4) {
            ByteString stringBytes = other.content_;
            stringBytes.getClass();
            this.bitField0 |= 4;
            this.note = stringBytes;
            this.P();
        }

        this.M(other.unknownFields);
    }

    /**
     * On a parse failure, the partial message is merged before the exception propagates.
     */
    public final void mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) {
        PageMessage parsedMessage = null;

        try {
            parsedMessage = new PageMessage(codedInputStream);
        } catch (Throwable e) {
            if (e instanceof InvalidProtocolBufferException) {
                parsedMessage = (PageMessage) ((InvalidProtocolBufferException) e).j;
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
        return PageMessage.DEFAULT_INSTANCE;
    }

    /**
     * Fails when the built result reports itself uninitialized.
     */
    @Override
    public final Message build() {
        PageMessage result = this.c();
        if (!result.u()) {
            throw AbstractMessage.Builder.F(result);
        }
        return result;
    }

    @Override
    public final Object clone() {
        FooterBuilder builder = new FooterBuilder();
        builder.mergeFrom(this.c());
        return builder;
    }

    @Override
    public final Descriptors.Descriptor g() {
        return RecordDescriptors.footerDescriptor;
    }

    @Override
    public final MessageLite.Builder n(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) {
        this.mergeFrom(codedInputStream, extensionRegistry);
        return this;
    }

    @Override
    public final Message.Builder o(Message other) {
        if (other instanceof PageMessage) {
            this.mergeFrom((PageMessage) other);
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
        FooterBuilder builder = new FooterBuilder();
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
        FooterBuilder builder = new FooterBuilder();
        builder.mergeFrom(this.c());
        return builder;
    }

    public FooterBuilder(AbstractMessage.BuilderParent builderParent) {
        super(builderParent);
        this.note = this.label = ByteString.k;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
