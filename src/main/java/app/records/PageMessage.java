/*
 * Protocol buffer message with three optional fields: an int32 page as field 1, and byte strings
 * title and content as fields 2 and 3. The parsing constructor reads tags until the input ends.
 * writeTo() writes only the fields whose bit in bitField0_ is set, followed by unknown fields, and
 * getSerializedSize() computes and caches the matching byte count. Builders are FooterBuilder
 * instances and PARSER is a FooterParser.
 */
package app.records;

import java.io.IOException;

import protobuf.ByteString;
import protobuf.CodedInputStream;
import protobuf.CodedOutputStream;
import protobuf.GeneratedMessage;
import protobuf.InvalidProtocolBufferException;
import protobuf.Message;
import protobuf.MessageOrBuilder;
import protobuf.Parser;
import protobuf.UnknownFieldSet;

public final class PageMessage extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Bit 1 marks page as present, bit 2 title and bit 4 content. A field whose bit is clear is
     * neither written nor counted in the size.
     */
    public int bitField0_;
    public ByteString content_;
    public int page_;
    public ByteString title_;
    /**
     * Fields whose tags this class does not recognise, kept so that writeTo() writes them back
     * unchanged.
     */
    public final UnknownFieldSet unknownFields;
    public static final FooterParser PARSER = new FooterParser();
    public static final PageMessage DEFAULT_INSTANCE = new PageMessage();
    /**
     * -1 means not yet checked. After the first call isInitialized() stores 1, so every later call returns
     * true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed. getSerializedSize() caches the first result, so the fields must not change once
     * the size has been asked for.
     */
    public int memoizedSerializedSize = -1;

    static {
        // Runs after DEFAULT_INSTANCE is constructed, because the no-argument constructor sets
        // only unknownFields. The default has no presence bits, so none of its three fields is
        // written.
        DEFAULT_INSTANCE.page_ = 0;
        ByteString empty = ByteString.EMPTY;
        DEFAULT_INSTANCE.title_ = empty;
        DEFAULT_INSTANCE.content_ = empty;
    }

    /**
     * Used when a FooterBuilder builds; the message keeps the builder's unknown fields.
     */
    public PageMessage(FooterBuilder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    public PageMessage() {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Returns the shared table from RecordDescriptors after making sure its accessors are set up
     * for this class and FooterBuilder; reflective field access goes through it.
     */
    @Override
    public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessage.FieldAccessorTable table = RecordDescriptors.footerTable;
        table.ensureFieldAccessorsInitialized(PageMessage.class, FooterBuilder.class);
        return table;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized != -1) {
            return initialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) {
        // The size is computed and cached before any bytes are written.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.page_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, this.title_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeBytes(3, this.content_);
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * Example: with only page set to 5, computeInt32Size(1, 5) is 1 tag byte plus 1 value byte, so
     * the total is 2 when there are no unknown fields. A negative page costs 10 value bytes,
     * because int32 values are sign-extended to 64-bit varints.
     */
    @Override
    public final int getSerializedSize() {
        int size;
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        if ((this.bitField0_ & 1) == 1) {
            size = CodedOutputStream.computeInt32Size(1, this.page_);
        } else {
            size = 0;
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.title_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, this.content_);
        }
        // Unknown fields are counted because writeTo() writes them back after the known ones.
        int total = this.unknownFields.getSerializedSize() + size;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Builder tied to a parent, with its byte-string fields note and label starting empty.
     */
    @Override
    public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        FooterBuilder builder = new FooterBuilder(parent);
        builder.note = builder.label = ByteString.EMPTY;
        return builder;
    }

    /**
     * Returns a new builder with this message's fields merged in.
     */
    @Override
    public final Message.Builder toBuilder() {
        FooterBuilder builder = FooterBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return FooterBuilder.create();
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }

    /**
     * Reads fields until readTag() returns 0 at end of input or mergeFieldFrom refuses a tag. Each
     * tag combines field number and wire type: 8 is field 1 as a varint, and 18 and 26 are fields
     * 2 and 3 as length-delimited bytes. A field seen twice keeps the last value.
     */
    public PageMessage(CodedInputStream input) {
        try {
            boolean done = false;
            this.page_ = 0;
            this.content_ = this.title_ = ByteString.EMPTY;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            while (!done) {
                try {
                    try {
                        // Lets the checked parse exception be caught below.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.bitField0_ |= 1;
                                this.page_ = input.readInt32();
                                continue;
                            }
                            if (tag == 18) {
                                this.bitField0_ |= 2;
                                this.title_ = input.readBytes();
                                continue;
                            }
                            if (tag == 26) {
                                this.bitField0_ |= 4;
                                this.content_ = input.readBytes();
                                continue;
                            }
                            // Any other tag is stored in the unknown-field set. mergeFieldFrom
                            // returns false for an end-group tag, which ends the loop.
                            if (unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read message is attached to the exception, so a caller can
                        // keep the fields read before the error. A plain IOException is wrapped
                        // into the same exception type.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e2) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e2.getMessage());
                        wrapped.unfinishedMessage = this;
                        throw wrapped;
                    }
                } catch (Throwable th) {
                    // Unknown fields are built and makeExtensionsImmutable() is called even on failure, so the partial
                    // message attached to the exception is finished.
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
