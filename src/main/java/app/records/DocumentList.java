/*
 * Message holding an optional Bundle2 header and a list of Bundle2 documents. The parsing
 * constructor reads tagged fields from input. j() writes them back as fields 1 and 2 with unknown
 * fields last, and h() computes and caches the encoded size, which j() computes first. Builders
 * come from p(), b() and E(), and DocumentListBuilder.c() fills a new instance through the builder
 * constructor.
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

public final class DocumentList extends v2 implements d5_2 {
    public static final DocumentListParser PARSER = new DocumentListParser();
    public static final DocumentList DEFAULT_INSTANCE = new DocumentList();
    /**
     * Bit 1 marks the header as present. The documents list has no presence bit and is simply
     * empty when absent.
     */
    public int bitField0_;
    public List documents_;
    public Bundle2 header_;
    /**
     * Holds -1 until u() first runs; u() then stores 1 here.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Holds -1 until h() first runs; h() then keeps the computed size here.
     */
    public int memoizedSerializedSize = -1;
    public final a7_2 unknownFields;

    @Override
    public final n3_2 L() {
        n3_2 table = Descriptors.documentListFieldAccessorTable;
        table.c(DocumentList.class, DocumentListBuilder.class);
        return table;
    }

    /**
     * The first call stores 1 and returns true; later calls return whatever is stored.
     */
    @Override
    public final boolean u() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized != -1) {
            return initialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes the header as field 1 when its bit is set, then each document as field 2 in list
     * order, then the unknown fields. h() is called first so the size is cached before any bytes
     * are written.
     */
    @Override
    public final void j(o4.q_2 output) {
        h();
        if ((this.bitField0_ & 1) == 1) {
            output.A(1, this.header_);
        }
        for (int i = 0; i < this.documents_.size(); i++) {
            output.A(2, (a5) this.documents_.get(i));
        }
        this.unknownFields.j(output);
    }

    /**
     * Sums the encoded sizes of the present header, every document and the unknown fields, and
     * caches the total. Later calls return the cached value even if the fields have changed since.
     */
    @Override
    public final int h() {
        int size;
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        if ((this.bitField0_ & 1) == 1) {
            size = o4.q_2.g(1, this.header_);
        } else {
            size = 0;
        }
        for (int i = 0; i < this.documents_.size(); i++) {
            size += o4.q_2.g(2, (a5) this.documents_.get(i));
        }
        int total = this.unknownFields.h() + size;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final x4_2 a_5() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final a5 a() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Creates a builder attached to parent, with an empty header and an empty document list.
     */
    @Override
    public final w4_2 E(c6_2 parent) {
        DocumentListBuilder builder = new DocumentListBuilder(parent);
        builder.header_ = Bundle2.DEFAULT_INSTANCE;
        builder.documents_ = Collections.EMPTY_LIST;
        return builder;
    }

    /**
     * Returns a builder that already holds a merge of this message's fields.
     */
    @Override
    public final w4_2 b() {
        DocumentListBuilder builder = DocumentListBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final a7_2 k() {
        return this.unknownFields;
    }

    @Override
    public final w4_2 p() {
        return DocumentListBuilder.create();
    }

    @Override
    public final p5_2 t() {
        return PARSER;
    }

    /**
     * Used by DocumentListBuilder.c(), which sets the remaining fields after this constructor
     * returns.
     */
    public DocumentList(DocumentListBuilder builder) {
        super(builder);
        this.unknownFields = builder.k();
    }

    /**
     * Leaves header_ and documents_ null; the default instance gets its values in the static
     * block.
     */
    public DocumentList() {
        this.unknownFields = a7_2.k;
    }

    /**
     * Reads fields until a tag of 0 or an unknown tag that the unknown-field builder refuses ends
     * the loop. Tag 10 is the header, matching field 1 in j(), and tag 18 is one document,
     * matching field 2. Other tags are kept in the unknown-field set.
     */
    public DocumentList(o4.o_2 input, j2_2 extensionRegistry) {
        try {
            this.header_ = Bundle2.DEFAULT_INSTANCE;
            this.documents_ = Collections.EMPTY_LIST;
            x6_2 unknownFieldsBuilder = x6_2.i();
            boolean done = false;
            boolean documentsMutable = false;
            while (!done) {
                try {
                    try {
                        // Lets the checked parse exception be caught below.
                        if (false) {
                            throw (a4_2) null;
                        }
                        int tag = input.A();
                        if (tag != 0) {
                            if (tag == 10) {
                                DocumentBuilder builder;
                                // A repeated header tag merges into the header read earlier
                                // instead of replacing it; with no earlier header, the parsed one
                                // is used as is.
                                if ((this.bitField0_ & 1) == 1) {
                                    builder = Bundle2.newBuilder(this.header_);
                                } else {
                                    builder = null;
                                }
                                Bundle2 header = this.header_ = (Bundle2) input.q(Bundle2.PARSER, extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(header);
                                    this.header_ = builder.c();
                                }
                                this.bitField0_ |= 1;
                                continue;
                            }
                            if (tag == 18) {
                                // The list is created on the first document, so a message without
                                // documents keeps the shared empty list.
                                if (!documentsMutable) {
                                    this.documents_ = new ArrayList<>();
                                    documentsMutable = true;
                                }
                                this.documents_.add((Bundle2) input.q(Bundle2.PARSER, extensionRegistry));
                                continue;
                            }
                            if (unknownFieldsBuilder.z(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (a4_2 e) {
                        // The partly filled message is attached to the exception so callers can
                        // merge what was read before the error. An IOException is wrapped and
                        // tagged the same way.
                        e.j = this;
                        throw e;
                    } catch (IOException e2) {
                        a4_2 wrapped = new a4_2(e2.getMessage());
                        wrapped.j = this;
                        throw wrapped;
                    }
                } catch (Throwable th) {
                    // Even on failure the list is frozen and the unknown fields are stored, so the
                    // partial message attached to the exception can still be merged.
                    if (documentsMutable) {
                        this.documents_ = Collections.unmodifiableList(this.documents_);
                    }
                    this.unknownFields = unknownFieldsBuilder.build();
                    M();
                    throw th;
                }
            }
            if (documentsMutable) {
                this.documents_ = Collections.unmodifiableList(this.documents_);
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

    static {
        // Runs after DEFAULT_INSTANCE is constructed and gives it the empty header and document
        // list that the no-argument constructor leaves unset.
        DEFAULT_INSTANCE.header_ = Bundle2.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.documents_ = Collections.EMPTY_LIST;
    }
}
