package app.records;

import java.io.IOException;

import o4.a4_2;
import o4.a5;
import o4.a7_2;
import o4.c6_2;
import o4.d5_2;
import o4.n3_2;
import o4.p5_2;
import o4.v2;
import o4.w4_2;
import o4.x4_2;
import o4.x6_2;

/**
 * Message with three optional fields: page (field 1), title (field 2) and content (field 3). Bits
 * 1, 2 and 4 of bitField0_ record which of them were set.
 */
public final class PageMessage extends v2 implements d5_2 {
    public int bitField0_;
    public o4.j content_;
    public int page_;
    public o4.j title_;
    public final a7_2 unknownFields;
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
        o4.m_2 empty = o4.j.k;
        DEFAULT_INSTANCE.title_ = empty;
        DEFAULT_INSTANCE.content_ = empty;
    }

    public PageMessage(FooterBuilder builder) {
        super(builder);
        this.unknownFields = builder.k();
    }

    public PageMessage() {
        this.unknownFields = a7_2.k;
    }

    @Override
    public final n3_2 L() {
        n3_2 table = RecordDescriptors.footerTable;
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
    public final void j(o4.q_2 output) {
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
            size = o4.q_2.l(1, this.page_);
        } else {
            size = 0;
        }
        if ((this.bitField0_ & 2) == 2) {
            size += o4.q_2.b(2, this.title_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += o4.q_2.b(3, this.content_);
        }
        // Unknown fields are counted because j() writes them back after the known ones.
        int total = this.unknownFields.h() + size;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final a7_2 k() {
        return this.unknownFields;
    }

    @Override
    public final x4_2 a_5() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final a5 a() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final w4_2 E(c6_2 parent) {
        FooterBuilder builder = new FooterBuilder(parent);
        builder.note = builder.label = o4.j.k;
        return builder;
    }

    @Override
    public final w4_2 b() {
        FooterBuilder builder = FooterBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final w4_2 p() {
        return FooterBuilder.create();
    }

    @Override
    public final p5_2 t() {
        return PARSER;
    }

    public PageMessage(o4.o_2 input) {
        try {
            boolean done = false;
            this.page_ = 0;
            this.content_ = this.title_ = o4.j.k;
            x6_2 unknownFieldsBuilder = x6_2.i();
            while (!done) {
                try {
                    try {
                        // Lets the checked parse exception be caught below.
                        if (false) {
                            throw (a4_2) null;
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
                    } catch (a4_2 e) {
                        // The partly filled message travels with the exception, so a caller can
                        // keep what was read before the failure.
                        e.j = this;
                        throw e;
                    } catch (IOException e2) {
                        // I/O errors are wrapped in the parse exception type so callers handle a
                        // single kind of failure.
                        a4_2 wrapped = new a4_2(e2.getMessage());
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
