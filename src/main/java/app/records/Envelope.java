/*
 * Message holding key and value, an options Page, and a repeated list of Record entries, plus
 * unknown fields kept for writing back out. The stream constructor reads tagged fields until tag
 * 0. h() computes and caches the encoded size, and j(output) writes the same fields in the order
 * h() counted them. ArchiveBuilder instances come from p(), E(parent) and toBuilder.
 */
package app.records;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o4.a4_2;
import o4.a5;
import o4.a7_2;
import o4.c6_2;
import o4.d5_2;
import o4.j2_2;
import o4.n3_2;
import o4.p5_2;
import o4.v2;
import o4.w4_2;
import o4.x4_2;
import o4.x6_2;

public final class Envelope extends v2 implements d5_2 {

    /**
     * Presence bits: 1 key, 2 value, 4 options. Entries have no bit and are written whenever the
     * list is non-empty.
     */
    public int bitField;
    public o4.j key;
    public o4.j value;
    public Page options;
    public List entries;
    public byte memoizedIsInitialized;
    public int memoizedSize;
    public final a7_2 unknownFields;
    public static final StyleParser PARSER;
    public static final Envelope DEFAULT_INSTANCE;

    public Envelope(o4.o_2 input, j2_2 extensionRegistry) {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        try {
            // Defaults are set before parsing, so a field missing from the stream reads as o4.j.k,
            // the default Page or an empty list.
            this.value = this.key = o4.j.k;
            this.options = Page.DEFAULT_INSTANCE;
            this.entries = Collections.EMPTY_LIST;
            x6_2 unknownFieldsBuilder = x6_2.i();
            boolean done = false;
            int mutable_bitField0_ = 0;
            try {
                while (!done) {
                    // Each tag is the field number shifted left by three plus wire type 2 for
                    // length-delimited data. So 10 is field 1, 18 is field 2, 26 is field 3 and 34
                    // is field 4.
                    int tag = input.A();
                    switch(tag) {
                        case 0: done = true; break;
                        case 10: this.bitField |= 1; this.key = input.h(); break;
                        case 18: this.bitField |= 2; this.value = input.h(); break;
                        case 26: {
                            PageBuilder subBuilder = null;
                            // A repeated options field is merged rather than replaced. The earlier
                            // Page seeds a builder, the new one is merged over it, and the
                            // combined Page is stored.
                            if ((this.bitField & 4) == 4) {
                                subBuilder = PageBuilder.create();
                                subBuilder.mergeFromPage(this.options);
                            }
                            this.options = ((Page)(input.q(Page.PARSER, extensionRegistry)));
                            if(subBuilder != null) {
                                subBuilder.mergeFromPage(this.options);
                                this.options = subBuilder.c();
                            }
                            this.bitField |= 4; break;
                        }
                        case 34: {
                            // Entries start as the shared empty list, which is swapped for a fresh
                            // ArrayList on the first entry. Bit 8 of mutable_bitField0_ records
                            // the swap so later entries append to the same list.
                            if ((mutable_bitField0_ & 8) != 8) {
                                this.entries = new ArrayList();
                                mutable_bitField0_ |= 8;
                            }
                            this.entries.add((Record)(input.q(Record.PARSER, extensionRegistry)));
                            break;
                        }
                        default: {
                            // Unrecognized tags go to unknownFieldsBuilder.z, and a false return
                            // ends parsing just as tag 0 does.
                            if (!unknownFieldsBuilder.z(tag, input)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch(a4_2 e) {
                // The partly built message travels on the exception in j, so a caller can keep the
                // fields read before the failure, as ConfigBuilder does with Config.
                e.j = this;
                throw e;
            } catch(IOException e) {
                // I/O errors become a4_2 with the same message and the same partial message
                // attached.
                a4_2 wrapped = new a4_2(e.getMessage());
                wrapped.j = this;
                throw wrapped;
            }
            finally {
                // Runs on success and failure alike, so entries is frozen and unknownFields
                // assigned even when parsing throws.
                if ((mutable_bitField0_ & 8) == 8) {
                    this.entries = Collections.unmodifiableList(this.entries);
                }
                this.unknownFields = unknownFieldsBuilder.build();
                M();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public Envelope() {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = a7_2.k;
    }

    public Envelope(ArchiveBuilder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = builder.k();
    }

    @Override
    public final boolean u() {
        byte isInitialized = this.memoizedIsInitialized;
        if(isInitialized != -1) return isInitialized == 1;
        // No field is checked, so the first call stores 1 and every call returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int h() {
        // The size is computed once and cached. For example, with only key present it is q_2.b(1,
        // key) plus unknownFields.h().
        int size = this.memoizedSize;
        if(size != -1) return size;
        size = 0;
        size += (this.bitField & 1) == 1 ? o4.q_2.b(1, this.key) : 0;
        size += (this.bitField & 2) == 2 ? o4.q_2.b(2, this.value) : 0;
        size += (this.bitField & 4) == 4 ? o4.q_2.g(3, this.options) : 0;
        for(int i=0; i<this.entries.size(); i++) size += o4.q_2.g(4, (a5)this.entries.get(i));
        size += unknownFields.h();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final void j(o4.q_2 output) {
        // h() runs first so memoizedSize is filled before writing. Fields then go out in number
        // order 1 to 4, followed by the unknown fields.
        h();
        if((this.bitField & 1) == 1) output.r(1, this.key);
        if((this.bitField & 2) == 2) output.r(2, this.value);
        if((this.bitField & 4) == 4) output.A(3, this.options);
        for(int i=0; i<this.entries.size(); i++) output.A(4, (a5)this.entries.get(i));
        this.unknownFields.j(output);
    }

    @Override
    public final p5_2 t() {
        return PARSER;
    }

    @Override
    public final n3_2 L() {
        n3_2 table = Descriptors.envelopeFieldAccessorTable;
        table.c(Envelope.class, ArchiveBuilder.class);
        return table;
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
    public final w4_2 p() {
        return ArchiveBuilder.create();
    }

    @Override
    public final w4_2 E(c6_2 parent) {
        ArchiveBuilder builder = new ArchiveBuilder(parent);
        builder.label = o4.j.k;
        builder.title = o4.j.k;
        builder.page = Page.DEFAULT_INSTANCE;
        builder.items = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public final w4_2 b() {
        return Envelope.toBuilder(this);
    }

    public static ArchiveBuilder toBuilder(Envelope prototype) {
        ArchiveBuilder builder = ArchiveBuilder.create();
        builder.mergeFromArchive(prototype);
        return builder;
    }

    @Override
    public final a7_2 k() {
        return this.unknownFields;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        PARSER = new StyleParser();
        o4.m_2 d = o4.j.k;
        // The no-argument constructor leaves key, value, options and entries null, so the default
        // instance fills them in here.
        DEFAULT_INSTANCE = new Envelope();
        DEFAULT_INSTANCE.key = d;
        DEFAULT_INSTANCE.value = d;
        DEFAULT_INSTANCE.options = Page.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.entries = Collections.EMPTY_LIST;
    }
}
