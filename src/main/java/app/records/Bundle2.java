/*
 * Holds a record with twelve optional fields and a repeated entries list, and converts it to and
 * from a tag-per-field binary stream. The parsing constructor fills the fields and sets presence
 * bits in bitField0 as tags arrive. h() adds up the encoded size of each present field once and
 * caches the total in memoizedSize. j() calls h() first and then writes the present fields in
 * field-number order, followed by unknownFields. Builders come from DocumentBuilder, and
 * defaultInstance holds the all-defaults value.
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

public final class Bundle2 extends v2 implements d5_2 {
    /**
     * Shared parser instance that t() returns.
     */
    public static final DocumentParser parser = new DocumentParser();
    /**
     * Created once in the static block, with initFields() applied; both a_5() and a() return it.
     */
    public static final Bundle2 defaultInstance;
    /**
     * Holds data read under tags this class does not handle; h() adds its size and j() writes it
     * after every known field.
     */
    public final a7_2 unknownFields;

    /**
     * -1 means not yet computed; u() then stores 1.
     */
    public byte memoizedInitialized;
    /**
     * -1 until h() first runs; after that h() returns this stored value, so changes made to fields
     * later are not reflected in it.
     */
    public int memoizedSize;
    // Presence bits of the optional fields, one per field number
    public int bitField0;
    /**
     * The bits of bitField0 map to fields as follows: version 1, title 2, author 4, summary 8,
     * pageSize 16, header 32, meta 64, borderBuilder0 128, pageIndex 256, pageCount 512, enabled
     * 1024, payload 2048; entries has no bit.
     */
    public int version;
    public o4.j title;
    public o4.j author;
    public o4.j summary;
    public int pageSize;
    public Envelope header;
    /**
     * Repeated field 7; it starts as the immutable Collections.emptyList() and is swapped for an
     * ArrayList only while parsing, then wrapped as unmodifiable.
     */
    public List entries;
    public int pageIndex;
    public int pageCount;
    public boolean enabled;
    public o4.j payload;
    public Config meta;
    /**
     * Despite its name, holds a Border message (field 9, presence bit 128), not a builder.
     */
    public Border borderBuilder0;

    @Override
    public final int h() {
        // Returns at once when a size was cached earlier; otherwise computes it, stores it, and
        // returns it.
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        } else {
            int size = 0;
            // Each block adds a field's encoded size only when its presence bit is set; the first
            // argument is the field number, which j() uses too.
            if ((this.bitField0 & 1) == 1) {
                size += o4.q_2.l(1, this.version);
            }

            if ((this.bitField0 & 2) == 2) {
                size += o4.q_2.b(2, this.title);
            }

            if ((this.bitField0 & 4) == 4) {
                size += o4.q_2.b(3, this.author);
            }

            if ((this.bitField0 & 8) == 8) {
                size += o4.q_2.b(4, this.summary);
            }

            if ((this.bitField0 & 16) == 16) {
                size += o4.q_2.l(5, this.pageSize);
            }

            if ((this.bitField0 & 32) == 32) {
                size += o4.q_2.g(6, this.header);
            }

            int i;
            // Every element adds its own field-7 contribution; an empty list adds nothing, because
            // entries has no presence bit.
            for (i = 0; i < this.entries.size(); ++i) {
                size += o4.q_2.g(7, (a5) this.entries.get(i));
            }

            if ((this.bitField0 & 64) == 64) {
                size += o4.q_2.g(8, this.meta);
            }

            if ((this.bitField0 & 128) == 128) {
                size += o4.q_2.g(9, this.borderBuilder0);
            }

            if ((this.bitField0 & 256) == 256) {
                size += o4.q_2.l(10, this.pageIndex);
            }

            if ((this.bitField0 & 512) == 512) {
                size += o4.q_2.l(11, this.pageCount);
            }

            if ((this.bitField0 & 1024) == 1024) {
                // Only the field number is passed, so the size counted for enabled does not depend
                // on whether it is true or false.
                size += o4.q_2.a(12);
            }

            if ((this.bitField0 & 2048) == 2048) {
                size += o4.q_2.b(13, this.payload);
            }

            // Unknown fields count toward the total, matching j(), which writes them last.
            size += this.unknownFields.h();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public final void j(o4.q_2 codedOutputStream) {
        // Fills memoizedSize before any write; the field order below must stay the same as in h().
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
            codedOutputStream.H(5, this.pageSize);
        }

        if ((this.bitField0 & 32) == 32) {
            codedOutputStream.A(6, this.header);
        }

        // Each entry is written as its own field-7 item, in list order.
        for (int i = 0; i < this.entries.size(); ++i) {
            codedOutputStream.A(7, (a5) this.entries.get(i));
        }

        if ((this.bitField0 & 64) == 64) {
            codedOutputStream.A(8, this.meta);
        }

        if ((this.bitField0 & 128) == 128) {
            codedOutputStream.A(9, this.borderBuilder0);
        }

        if ((this.bitField0 & 256) == 256) {
            codedOutputStream.H(10, this.pageIndex);
        }

        if ((this.bitField0 & 512) == 512) {
            codedOutputStream.H(11, this.pageCount);
        }

        if ((this.bitField0 & 1024) == 1024) {
            codedOutputStream.p(12, this.enabled);
        }

        if ((this.bitField0 & 2048) == 2048) {
            codedOutputStream.r(13, this.payload);
        }

        // Unknown fields go after all known fields.
        this.unknownFields.j(codedOutputStream);
    }

    @Override
    public final p5_2 t() {
        return parser;
    }

    /**
     * Resets both memo fields to -1 and takes its unknown fields from the builder's k().
     */
    public Bundle2(DocumentBuilder documentBuilder) {
        super(documentBuilder);
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = documentBuilder.k();
    }

    /**
     * Leaves every field at its Java default (null or 0); the static block calls initFields() on
     * the instance it creates here.
     */
    public Bundle2() {
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = a7_2.k;
    }

    // Reads fields by wire tag; tags that are not known here go into unknownFields
    public Bundle2(o4.o_2 codedInputStream, j2_2 extensionRegistry) {
        try {
            this.memoizedInitialized = -1;
            this.memoizedSize = -1;
            // Sets defaults first, so a field missing from the input holds its empty value rather
            // than null.
            this.initFields();
            x6_2 unknownFieldsBuilder = x6_2.i();
            // Bit 64 records that entries has been swapped for a private ArrayList during this
            // parse.
            int mutableBits = 0;
            boolean done = false;

            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.A();
                        // Each case label is the field number times eight plus a wire-type code,
                        // e.g. 8 = 1*8+0 for version and 50 = 6*8+2 for header; tag 0 ends the
                        // loop.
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
                            case 40:
                                this.bitField0 |= 16;
                                this.pageSize = codedInputStream.B();
                                break;
                            case 50: {
                                // When header is already set, the newly parsed Envelope is
                                // combined with it through a builder instead of replacing it, so a
                                // repeated field 6 accumulates.
                                EnvelopeBuilder headerBuilder = null;
                                if ((this.bitField0 & 32) == 32) {
                                    Envelope current = this.header;
                                    current.getClass();
                                    headerBuilder = Envelope.toBuilder(current);
                                }

                                Envelope parsed = this.header = (Envelope) codedInputStream.q(Envelope.PARSER, extensionRegistry);
                                if (headerBuilder != null) {
                                    headerBuilder.mergeFromArchive(parsed);
                                    this.header = headerBuilder.c();
                                }

                                this.bitField0 |= 32;
                                break;
                            }
                            case 58:
                                // The first entry replaces the immutable empty list with an
                                // ArrayList; without this step add() would throw
                                // UnsupportedOperationException.
                                if ((mutableBits & 64) != 64) {
                                    this.entries = new ArrayList<Envelope>();
                                    mutableBits |= 64;
                                }

                                this.entries.add((Envelope) codedInputStream.q(Envelope.PARSER, extensionRegistry));
                                break;
                            case 66: {
                                // A repeated field 8 merges into the earlier meta value in the
                                // same way as header.
                                ConfigBuilder metaBuilder = null;
                                if ((this.bitField0 & 64) == 64) {
                                    Config current = this.meta;
                                    current.getClass();
                                    metaBuilder = ConfigBuilder.create();
                                    metaBuilder.mergeFrom(current);
                                }

                                Config parsed = this.meta = (Config) codedInputStream.q(Config.PARSER, extensionRegistry);
                                if (metaBuilder != null) {
                                    metaBuilder.mergeFrom(parsed);
                                    this.meta = metaBuilder.c();
                                }

                                this.bitField0 |= 64;
                                break;
                            }
                            case 74: {
                                // A repeated field 9 merges into the earlier Border value in the
                                // same way.
                                BorderBuilder borderBuilder = null;
                                if ((this.bitField0 & 128) == 128) {
                                    Border current = this.borderBuilder0;
                                    current.getClass();
                                    borderBuilder = BorderBuilder.create();
                                    borderBuilder.mergeFrom(current);
                                }

                                Border parsed = this.borderBuilder0 = (Border) codedInputStream.q(Border.PARSER, extensionRegistry);
                                if (borderBuilder != null) {
                                    borderBuilder.mergeFrom(parsed);
                                    this.borderBuilder0 = borderBuilder.c();
                                }

                                this.bitField0 |= 128;
                                break;
                            }
                            case 80:
                                this.bitField0 |= 256;
                                this.pageIndex = codedInputStream.B();
                                break;
                            case 88:
                                this.bitField0 |= 512;
                                this.pageCount = codedInputStream.B();
                                break;
                            case 96:
                                this.bitField0 |= 1024;
                                this.enabled = codedInputStream.g();
                                break;
                            case 106:
                                this.bitField0 |= 2048;
                                this.payload = codedInputStream.h();
                                break;
                            default:
                                // Tags not listed above go to unknownFieldsBuilder; a false return
                                // ends the loop.
                                if (!unknownFieldsBuilder.z(tag, codedInputStream)) {
                                    done = true;
                                }
                        }
                    } catch (a4_2 invalidProtocolBufferException) {
                        // Stores this partly filled object in the exception before rethrowing it.
                        invalidProtocolBufferException.j = this;
                        throw invalidProtocolBufferException;
                    } catch (IOException ioException) {
                        // Any other I/O failure is wrapped in a4_2 with the same message and
                        // carries the partial object too.
                        a4_2 invalidProtocolBufferException = new a4_2(ioException.getMessage());
                        invalidProtocolBufferException.j = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable e) {
                    // Even on failure, entries is frozen and unknownFields is set before the
                    // exception propagates, so the partial object stays consistent.
                    if ((mutableBits & 64) == 64) {
                        this.entries = Collections.unmodifiableList(this.entries);
                    }

                    this.unknownFields = unknownFieldsBuilder.build();
                    this.M();
                    throw e;
                }
            }

            // Normal end: entries becomes read-only only if it was replaced during this parse; an
            // untouched list is already immutable.
            if ((mutableBits & 64) == 64) {
                this.entries = Collections.unmodifiableList(this.entries);
            }

            this.unknownFields = unknownFieldsBuilder.build();
            this.M();
        } catch (Throwable undeclared) {
            // Rethrows the caught Throwable unchanged, even when it is checked, since the
            // constructor declares no exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final boolean u() {
        byte initialized = this.memoizedInitialized;
        if (initialized != -1) {
            return initialized == 1;
        }
        // No required fields are checked, so the first call records 1 and every call returns true.
        this.memoizedInitialized = 1;
        return true;
    }

    public final boolean hasMeta() {
        // Tests the meta bit (64), the same bit h() and j() use for field 8.
        return (this.bitField0 & 64) == 64;
    }

    /**
     * title, author, summary and payload all share the single empty value o4.j.k.
     */
    public final void initFields() {
        this.version = 0;
        o4.m_2 empty = o4.j.k;
        this.author = this.title = empty;
        this.summary = empty;
        this.pageSize = 0;
        this.header = Envelope.defaultInstance;
        this.entries = Collections.emptyList();
        this.meta = Config.defaultInstance;
        this.borderBuilder0 = Border.defaultInstance;
        this.pageIndex = 0;
        this.pageCount = 0;
        this.enabled = false;
        this.payload = empty;
    }

    @Override
    public final w4_2 b() {
        // Returns a DocumentBuilder already holding this record's values.
        return newBuilderFrom(this);
    }

    /**
     * Returns a builder initialized with the given message.
     */
    public static DocumentBuilder newBuilderFrom(Bundle2 prototype) {
        // Starts from a fresh builder and merges the prototype into it.
        DocumentBuilder builder = DocumentBuilder.create();
        builder.mergeFrom(prototype);
        return builder;
    }

    @Override
    public final n3_2 L() {
        // Calls c() on RecordDescriptors.bundleTable with the message and builder classes before
        // returning the table.
        n3_2 table = RecordDescriptors.bundleTable;
        table.c(Bundle2.class, DocumentBuilder.class);
        return table;
    }

    @Override
    public final w4_2 E(c6_2 builderParent) {
        // A builder tied to builderParent, with every object-typed field set to its empty or
        // default value, so none of them is null.
        DocumentBuilder builder = new DocumentBuilder(builderParent);
        o4.m_2 empty = o4.j.k;
        builder.title = empty;
        builder.author = empty;
        builder.summary = empty;
        builder.header = Envelope.defaultInstance;
        builder.entries = Collections.EMPTY_LIST;
        builder.meta = Config.defaultInstance;
        builder.border = Border.defaultInstance;
        builder.payload = empty;
        return builder;
    }

    static {
        // The no-argument constructor leaves fields null, so initFields() must run here before
        // defaultInstance is used.
        defaultInstance = new Bundle2();
        defaultInstance.initFields();
    }

    @Override
    public final x4_2 a_5() {
        return defaultInstance;
    }

    @Override
    public final a7_2 k() {
        return this.unknownFields;
    }

    @Override
    public final w4_2 p() {
        return DocumentBuilder.create();
    }

    @Override
    public final a5 a() {
        return defaultInstance;
    }

    /**
     * The unchecked cast to T is erased at runtime, so the Throwable is thrown as it is without
     * being declared; the return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
