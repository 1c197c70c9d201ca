/*
 * Defines a message with version, title, author, summary and timestamp, each optional and tracked
 * by a bit in bitField0. The stream constructor reads tags and sets values and bits.
 * getSerializedSize() caches the total size, and writeTo() calls it first and then writes the
 * present fields in field-number order, then the unknown fields. HeaderBuilder produces instances,
 * and defaultInstance holds the all-empty value.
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

public final class Header extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Shared parser that getParserForType() returns.
     */
    public static final HeaderParser parser = new HeaderParser();
    /**
     * Filled in by the static block with zero and empty values.
     */
    public static final Header defaultInstance;
    /**
     * Data read under unrecognised tags, kept so that writeTo() emits it again after the known
     * fields.
     */
    public final UnknownFieldSet unknownFields;

    public byte memoizedInitialized;
    /**
     * -1 until getSerializedSize() first runs; after that the stored value is returned.
     */
    public int memoizedSize;
    public int version;
    public ByteString title;
    public ByteString author;
    public ByteString summary;
    /**
     * Written as fixed64, so it always takes eight bytes after its tag, whatever its value.
     */
    public long timestamp;
    // Presence bits of the optional fields, one per field number
    public int bitField0;

    @Override
    public final int getSerializedSize() {
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        } else {
            // Adds only the fields whose bit is set: version 1, title 2, author 4, summary 8,
            // timestamp 16.
            int size = 0;
            if ((this.bitField0 & 1) == 1) {
                size += CodedOutputStream.computeInt32Size(1, this.version);
            }

            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, this.title);
            }

            if ((this.bitField0 & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, this.author);
            }

            if ((this.bitField0 & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, this.summary);
            }

            if ((this.bitField0 & 16) == 16) {
                // A fixed64 field's size depends only on its field number, which is why the value
                // is not passed.
                size += CodedOutputStream.computeFixed64Size(5);
            }

            // Unknown fields count too, matching writeTo().
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) {
        // Fills memoizedSize before writing; the write order must match the size computation.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.writeInt32(1, this.version);
        }

        if ((this.bitField0 & 2) == 2) {
            codedOutputStream.writeBytes(2, this.title);
        }

        if ((this.bitField0 & 4) == 4) {
            codedOutputStream.writeBytes(3, this.author);
        }

        if ((this.bitField0 & 8) == 8) {
            codedOutputStream.writeBytes(4, this.summary);
        }

        if ((this.bitField0 & 16) == 16) {
            codedOutputStream.writeFixed64(5, this.timestamp);
        }

        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public final Parser getParserForType() {
        return parser;
    }

    /**
     * Takes its unknown fields from the builder; the builder's buildPartial() sets the values
     * afterwards.
     */
    public Header(HeaderBuilder headerBuilder) {
        super(headerBuilder);
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = headerBuilder.getUnknownFields();
    }

    /**
     * Fields stay at Java defaults (null or 0) until the static block sets them for
     * defaultInstance.
     */
    public Header() {
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    // Reads fields by wire tag; tags that are not known here go into unknownFields
    public Header(CodedInputStream codedInputStream) {
        try {
            this.memoizedInitialized = -1;
            this.memoizedSize = -1;
            // Defaults first, so fields missing from the input hold zero or empty rather than
            // null.
            this.version = 0;
            ByteString empty = ByteString.EMPTY;
            this.author = this.title = empty;
            this.summary = empty;
            this.timestamp = 0L;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            while (!done) {
                try {
                    try {
                        // readTag() returns 0 at end of input, which ends the loop.
                        int tag = codedInputStream.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.bitField0 |= 1;
                                this.version = codedInputStream.readInt32();
                                break;
                            case 18:
                                this.bitField0 |= 2;
                                this.title = codedInputStream.readBytes();
                                break;
                            case 26:
                                this.bitField0 |= 4;
                                this.author = codedInputStream.readBytes();
                                break;
                            case 34:
                                this.bitField0 |= 8;
                                this.summary = codedInputStream.readBytes();
                                break;
                            // 41 = 5*8+1, field 5 with the 64-bit fixed wire type; readFixed64
                            // reads exactly eight bytes.
                            case 41:
                                this.bitField0 |= 16;
                                this.timestamp = codedInputStream.readFixed64();
                                break;
                            default:
                                // mergeFieldFrom returns false on an end-group tag, which also
                                // ends this message.
                                if (!unknownFieldsBuilder.mergeFieldFrom(tag, codedInputStream)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        // Attaches the partly read object so that HeaderBuilder.mergeFrom can
                        // still merge what was read.
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw invalidProtocolBufferException;
                    } catch (IOException ioException) {
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable e) {
                    // Sets unknownFields even on failure, so the attached partial object is
                    // usable.
                    this.unknownFields = unknownFieldsBuilder.build();
                    this.makeExtensionsImmutable();
                    throw e;
                }
            }

            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        } catch (Throwable undeclared) {
            // Rethrows the Throwable unchanged despite the constructor declaring no exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final Message.Builder toBuilder() {
        // A new builder holding this message's set fields.
        HeaderBuilder builder = HeaderBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return HeaderBuilder.create();
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
        // Gives the byte fields empty values so they are not null.
        HeaderBuilder builder = new HeaderBuilder(builderParent);
        ByteString empty = ByteString.EMPTY;
        builder.title = empty;
        builder.author = empty;
        builder.summary = empty;
        return builder;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessage.FieldAccessorTable table = RecordDescriptors.headerTable;
        table.ensureFieldAccessorsInitialized(Header.class, HeaderBuilder.class);
        return table;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedInitialized;
        if (initialized != -1) {
            return initialized == 1;
        }
        // No required fields, so the first check stores 1 and every call returns true.
        this.memoizedInitialized = 1;
        return true;
    }

    static {
        // The no-argument constructor sets no fields, so every value is assigned here; bitField0
        // stays 0, meaning no field is present.
        defaultInstance = new Header();
        defaultInstance.version = 0;
        ByteString empty = ByteString.EMPTY;
        defaultInstance.title = empty;
        defaultInstance.author = empty;
        defaultInstance.summary = empty;
        defaultInstance.timestamp = 0L;
    }

    /**
     * Erased generic cast that rethrows any Throwable as it is.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
