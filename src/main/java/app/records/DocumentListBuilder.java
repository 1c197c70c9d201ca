/*
 * Collects an optional Bundle2 header and a list of Bundle2 documents and builds DocumentList
 * messages from them. c() passes only the header bit to the message and freezes the list, so built
 * messages and this builder can share it. mergeFrom(DocumentList) merges the header and appends
 * documents. mergeFrom(input, ...) parses a whole DocumentList and merges it in. Copies go through
 * c() and a fresh builder.
 */
package app.records;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o4.a4_2;
import o4.d5_2;
import o4.g1_2;
import o4.j2_2;
import o4.n3_2;
import o4.v2;
import o4.w4_2;
import o4.x4_2;
import o4.z4_2;

public final class DocumentListBuilder extends v2.a_2 implements d5_2 {
    /**
     * Bit 1 means the header is present. Bit 2 means documents_ is this builder's own ArrayList
     * and may be written in place.
     */
    public int bitField0_;
    public List documents_;
    public Bundle2 header_;

    private DocumentListBuilder() {
        this.header_ = Bundle2.DEFAULT_INSTANCE;
        this.documents_ = Collections.EMPTY_LIST;
        // Touches DocumentList so its static state is initialised.
        DocumentList unusedDefault = DocumentList.DEFAULT_INSTANCE;
    }

    public static DocumentListBuilder create() {
        return new DocumentListBuilder();
    }

    @Override
    public final o4.a_2.a_3 C_2(o4.o_2 input, j2_2 extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
    }

    /**
     * A DocumentList argument uses the typed merge; any other message goes to the superclass D_2.
     */
    @Override
    public final o4.a_2.a_3 D_2(x4_2 message) {
        if (message instanceof DocumentList) {
            mergeFrom((DocumentList) message);
            return this;
        }
        super.D_2(message);
        return this;
    }

    @Override
    public final g1_2 g() {
        return Descriptors.documentListDescriptor;
    }

    @Override
    public final n3_2 L() {
        n3_2 table = Descriptors.documentListFieldAccessorTable;
        table.c(DocumentList.class, DocumentListBuilder.class);
        return table;
    }

    @Override
    public final boolean u() {
        return true;
    }

    /**
     * Makes a copy by building and merging into a new builder. Afterwards both builders share the
     * frozen documents list until one of them appends.
     */
    @Override
    public final v2.a_2 I_2() {
        DocumentListBuilder copy = new DocumentListBuilder();
        copy.mergeFrom(c());
        return copy;
    }

    @Override
    public final x4_2 a_5() {
        return DocumentList.DEFAULT_INSTANCE;
    }

    /**
     * Builds without checking, passing header and documents by reference. Freezing the list and
     * clearing bit 2 makes the next append in this builder copy the list first, so the built
     * message never sees later changes. Example: builder bits 3 give message bits 1.
     */
    @Override
    public final DocumentList c() {
        DocumentList pageArchive = new DocumentList(this);
        int bits = this.bitField0_;
        int resultBits = (bits & 1) == 1 ? 1 : 0;
        pageArchive.header_ = this.header_;
        if ((bits & 2) == 2) {
            this.documents_ = Collections.unmodifiableList(this.documents_);
            this.bitField0_ &= ~2;
        }
        pageArchive.documents_ = this.documents_;
        pageArchive.bitField0_ = resultBits;
        O();
        return pageArchive;
    }

    @Override
    public final x4_2 build() {
        DocumentList built = c();
        if (!built.u()) {
            throw o4.a_2.a_3.F(built);
        }
        return built;
    }

    @Override
    public final z4_2 n(o4.o_2 input, j2_2 extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final w4_2 o(x4_2 message) {
        if (message instanceof DocumentList) {
            mergeFrom((DocumentList) message);
            return this;
        }
        super.D_2(message);
        return this;
    }

    /**
     * Returns at once for the default instance; otherwise folds in the header and documents of
     * pageArchive.
     */
    public final void mergeFrom(DocumentList pageArchive) {
        if (pageArchive == DocumentList.DEFAULT_INSTANCE) {
            return;
        }
        if ((pageArchive.bitField0_ & 1) == 1) {
            Bundle2 value = pageArchive.header_;
            Bundle2 header;
            // When the builder already holds a non-default header, the incoming one is merged into
            // it field by field through a DocumentBuilder, so values the incoming header lacks are
            // kept. Otherwise it replaces the current header.
            if ((this.bitField0_ & 1) == 1 && (header = this.header_) != Bundle2.DEFAULT_INSTANCE) {
                DocumentBuilder headerBuilder = Bundle2.newBuilder(header);
                headerBuilder.mergeFrom(value);
                this.header_ = headerBuilder.c();
            } else {
                this.header_ = value;
            }
            P();
            this.bitField0_ |= 1;
        }
        if (!pageArchive.documents_.isEmpty()) {
            // Documents are appended, never replaced. An empty builder adopts the source list
            // itself and clears bit 2. Otherwise a list not yet owned (bit 2 clear) is copied
            // first. Example: 2 documents from an earlier merge plus 3 incoming means the shared
            // list of 2 is copied, bit 2 is set, and the result holds 5.
            if (this.documents_.isEmpty()) {
                this.documents_ = pageArchive.documents_;
                this.bitField0_ &= ~2;
            } else {
                if ((this.bitField0_ & 2) != 2) {
                    this.documents_ = new ArrayList<>(this.documents_);
                    this.bitField0_ |= 2;
                }
                this.documents_.addAll(pageArchive.documents_);
            }
            P();
        }
        M(pageArchive.unknownFields);
    }

    /**
     * Parses one whole DocumentList and merges it. On the checked parse exception, the partial
     * message taken from that exception is merged before rethrowing, so documents read before the
     * error remain in the builder.
     */
    public final void mergeFrom(o4.o_2 input, j2_2 extensionRegistry) {
        try {
            DocumentList pageArchive = null;
            DocumentList parsed;
            try {
                try {
                    // Lets the checked parse exception be caught below.
                    if (false) {
                        throw (a4_2) null;
                    }
                    parsed = new DocumentList(input, extensionRegistry);
                } catch (a4_2 e) {
                    pageArchive = (DocumentList) e.j;
                    throw e;
                }
            } catch (Throwable th) {
                if (pageArchive != null) {
                    mergeFrom(pageArchive);
                }
                throw th;
            }
            mergeFrom(parsed);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object clone() {
        DocumentListBuilder copy = new DocumentListBuilder();
        copy.mergeFrom(c());
        return copy;
    }

    @Override
    public final o4.c_2.a_2 w_3() {
        DocumentListBuilder copy = new DocumentListBuilder();
        copy.mergeFrom(c());
        return copy;
    }

    @Override
    public final o4.c_2.a_2 x_4(o4.o_2 input, j2_2 extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final o4.a_2.a_3 z_3() {
        DocumentListBuilder copy = new DocumentListBuilder();
        copy.mergeFrom(c());
        return copy;
    }

    /**
     * Builder attached to parent, starting with an empty header and no documents.
     */
    public DocumentListBuilder(o4.b_2 parent) {
        super(parent);
        this.header_ = Bundle2.DEFAULT_INSTANCE;
        this.documents_ = Collections.EMPTY_LIST;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
