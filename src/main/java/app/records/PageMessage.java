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
 * Message with three optional fields: page (field 1), title (field 2) and content (field 3). Bits
 * 1, 2 and 4 of bitField0_ record which of them were set.
 */
public final class PageMessage extends GeneratedMessage implements MessageOrBuilder {
    public int bitField0_;
    public ByteString content_;
    public int page_;
    public ByteString title_;
    public final UnknownFieldSet unknownFields;
    public static final FooterParser PARSER = new FooterParser();
    public static final PageMessage DEFAULT_INSTANCE = new PageMessage();
    /**
     * -1 means not yet checked. After the first call u() stores 1, so every later call returns
     * true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed. h() caches the first result, so the fields must not change once
     * the size has been asked for.
     */
    public int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE.page_ = 0;
        ByteString empty = ByteString.k;
        DEFAULT_INSTANCE.title_ = empty;
        DEFAULT_INSTANCE.content_ = empty;
    }

    public PageMessage(FooterBuilder builder) {
        super(builder);
        this.unknownFields = builder.k();
    }

    public PageMessage() {
        this.unknownFields = UnknownFieldSet.k;
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable L() {
        GeneratedMessage.FieldAccessorTable table = RecordDescriptors.footerTable;
        table.c(PageMessage.class, FooterBuilder.class);
        return table;
    }

    @Override
    public final boolean u() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized != -1) {
            return initialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void j(CodedOutputStream output) {
        // Computes and caches the size before any field is written.
        h();
        // A field is written only when its presence bit is set, so an unset field is left out of
        // the output even if it holds a value.
        if ((this.bitField0_ & 1) == 1) {
            output.H(1, this.page_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.r(2, this.title_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.r(3, this.content_);
        }
        this.unknownFields.j(output);
    }

    @Override
    public final int h() {
        int size;
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        if ((this.bitField0_ & 1) == 1) {
            size = CodedOutputStream.l(1, this.page_);
        } else {
            size = 0;
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.b(2, this.title_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.b(3, this.content_);
        }
        // Unknown fields are counted because j() writes them back after the known ones.
        int total = this.unknownFields.h() + size;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final UnknownFieldSet k() {
        return this.unknownFields;
    }

    @Override
    public final Message a_5() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageLite a() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Message.Builder E(GeneratedMessage.BuilderParent parent) {
        FooterBuilder builder = new FooterBuilder(parent);
        builder.note = builder.label = ByteString.k;
        return builder;
    }

    @Override
    public final Message.Builder b() {
        FooterBuilder builder = FooterBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Message.Builder p() {
        return FooterBuilder.create();
    }

    @Override
    public final Parser t() {
        return PARSER;
    }

    public PageMessage(CodedInputStream input) {
        try {
            boolean done = false;
            this.page_ = 0;
            this.content_ = this.title_ = ByteString.k;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.Builder.i();
            while (!done) {
                try {
                    try {
                        // Lets the checked parse exception be caught below.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // A tag is the field number shifted left by 3, ORed with the wire type. 8
                        // is field 1 as a varint, 18 is field 2 and 26 is field 3, both
                        // length-delimited. Tag 0 ends the loop.
                        int tag = input.A();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.bitField0_ |= 1;
                                this.page_ = input.B();
                                continue;
                            }
                            if (tag == 18) {
                                this.bitField0_ |= 2;
                                this.title_ = input.h();
                                continue;
                            }
                            if (tag == 26) {
                                this.bitField0_ |= 4;
                                this.content_ = input.h();
                                continue;
                            }
                            // Any other tag goes to the unknown-field builder. If it declines the
                            // tag, parsing stops.
                            if (unknownFieldsBuilder.z(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message travels with the exception, so a caller can
                        // keep what was read before the failure.
                        e.j = this;
                        throw e;
                    } catch (IOException e2) {
                        // I/O errors are wrapped in the parse exception type so callers handle a
                        // single kind of failure.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e2.getMessage());
                        wrapped.j = this;
                        throw wrapped;
                    }
                } catch (Throwable th) {
                    // Unknown fields are built and M() is called even on failure, so the partial
                    // message attached to the exception is finished.
                    this.unknownFields = unknownFieldsBuilder.build();
                    M();
                    throw th;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            M();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
