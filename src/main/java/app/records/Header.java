package app.records;

import java.io.IOException;

import protobuf.ByteString;
import protobuf.CodedInputStream;
import protobuf.CodedOutputStream;
import protobuf.GeneratedMessage;
import protobuf.InvalidProtocolBufferException;
import protobuf.Message;
import protobuf.MessageLite;
import protobuf.MessageOrBuilder;
import protobuf.Parser;
import protobuf.UnknownFieldSet;

/**
 * Message with five optional fields. Field 5, timestamp, is a 64-bit fixed-width value.
 */
public final class Header extends GeneratedMessage implements MessageOrBuilder {
    public static final HeaderParser parser = new HeaderParser();
    public static final Header defaultInstance;
    public final UnknownFieldSet unknownFields;

    public byte memoizedInitialized;
    public int memoizedSize;
    public int version;
    public ByteString title;
    public ByteString author;
    public ByteString summary;
    public long timestamp;
    // Presence bits of the optional fields, one per field number
    public int bitField0;

    /**
     * Sums the encoded sizes of the present fields plus the unknown fields, and caches the total.
     */
    @Override
    public final int h() {
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        } else {
            int size = 0;
            if ((this.bitField0 & 1) == 1) {
                size += CodedOutputStream.l(1, this.version);
            }

            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.b(2, this.title);
            }

            if ((this.bitField0 & 4) == 4) {
                size += CodedOutputStream.b(3, this.author);
            }

            if ((this.bitField0 & 8) == 8) {
                size += CodedOutputStream.b(4, this.summary);
            }

            // A fixed 64-bit field has a constant size, so only the field number is passed.
            if ((this.bitField0 & 16) == 16) {
                size += CodedOutputStream.d(5);
            }

            size += this.unknownFields.h();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public final void j(CodedOutputStream codedOutputStream) {
        // Fills the size cache before writing.
        this.h();
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.H(1, this.version);
        }

        if ((this.bitField0 & 2) == 2) {
            codedOutputStream.r(2, this.title);
        }

        if ((this.bitField0 & 4) == 4) {
            codedOutputStream.r(3, this.author);
        }

        if ((this.bitField0 & 8) == 8) {
            codedOutputStream.r(4, this.summary);
        }

        if ((this.bitField0 & 16) == 16) {
            codedOutputStream.v(5, this.timestamp);
        }

        this.unknownFields.j(codedOutputStream);
    }

    @Override
    public final Parser t() {
        return parser;
    }

    public Header(HeaderBuilder headerBuilder) {
        super(headerBuilder);
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = headerBuilder.k();
    }

    public Header() {
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = UnknownFieldSet.k;
    }

    // Reads fields by wire tag; tags that are not known here go into unknownFields
    public Header(CodedInputStream codedInputStream) {
        try {
            this.memoizedInitialized = -1;
            this.memoizedSize = -1;
            // These defaults must match the ones set in the static block.
            this.version = 0;
            ByteString empty = ByteString.k;
            this.author = this.title = empty;
            this.summary = empty;
            this.timestamp = 0L;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.Builder.i();
            boolean done = false;

            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.A();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.bitField0 |= 1;
                                this.version = codedInputStream.B();
                                break;
                            case 18:
                                this.bitField0 |= 2;
                                this.title = codedInputStream.h();
                                break;
                            case 26:
                                this.bitField0 |= 4;
                                this.author = codedInputStream.h();
                                break;
                            case 34:
                                this.bitField0 |= 8;
                                this.summary = codedInputStream.h();
                                break;
                            // 41 = 5 × 8 + 1, which is field 5 with wire type 1, the fixed 64-bit
                            // type.
                            case 41:
                                this.bitField0 |= 16;
                                this.timestamp = codedInputStream.l();
                                break;
                            default:
                                // Unrecognized tags are kept, and parsing stops only when the
                                // builder returns false.
                                if (!unknownFieldsBuilder.z(tag, codedInputStream)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        // Attaches the partly parsed message, so callers can merge what was read.
                        invalidProtocolBufferException.j = this;
                        throw invalidProtocolBufferException;
                    } catch (IOException ioException) {
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage());
                        invalidProtocolBufferException.j = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable e) {
                    // Unknown fields are still built on failure, so the attached partial message
                    // is usable.
                    this.unknownFields = unknownFieldsBuilder.build();
                    this.M();
                    throw e;
                }
            }

            this.unknownFields = unknownFieldsBuilder.build();
            this.M();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final UnknownFieldSet k() {
        return this.unknownFields;
    }

    @Override
    public final Message.Builder b() {
        HeaderBuilder builder = HeaderBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Message.Builder p() {
        return HeaderBuilder.create();
    }

    @Override
    public final Message.Builder E(GeneratedMessage.BuilderParent builderParent) {
        HeaderBuilder builder = new HeaderBuilder(builderParent);
        ByteString empty = ByteString.k;
        builder.title = empty;
        builder.author = empty;
        builder.summary = empty;
        return builder;
    }

    @Override
    public final Message a_5() {
        return defaultInstance;
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable L() {
        GeneratedMessage.FieldAccessorTable table = RecordDescriptors.headerTable;
        table.c(Header.class, HeaderBuilder.class);
        return table;
    }

    /**
     * There are no required fields, so the check always ends in true and is cached.
     */
    @Override
    public final boolean u() {
        byte initialized = this.memoizedInitialized;
        if (initialized != -1) {
            return initialized == 1;
        }
        this.memoizedInitialized = 1;
        return true;
    }

    static {
        // No presence bit is ever set here, which lets builders skip this instance on merge.
        defaultInstance = new Header();
        defaultInstance.version = 0;
        ByteString empty = ByteString.k;
        defaultInstance.title = empty;
        defaultInstance.author = empty;
        defaultInstance.summary = empty;
        defaultInstance.timestamp = 0L;
    }

    @Override
    public final MessageLite a() {
        return defaultInstance;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
