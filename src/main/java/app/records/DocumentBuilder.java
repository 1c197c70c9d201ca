/*
 * Accumulates field values for a Bundle2 message and produces Bundle2 instances from them. Each
 * optional field has a presence bit in bitField0_. c() copies the values and translates those bits
 * into the message's own layout, while mergeFrom(Bundle2) does the reverse, so the two mappings
 * must stay in step. parseFrom reads a whole Bundle2 and merges it in. The entries list may be
 * shared with built messages, so any in-place change to entries must go through
 * ensureEntriesIsMutable first.
 */
package app.records;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import o4.a4_2;
import o4.d5_2;
import o4.g1_2;
import o4.j2_2;
import o4.n3_2;
import o4.v2;
import o4.w4_2;
import o4.x4_2;
import o4.z4_2;

public final class DocumentBuilder extends v2.a_2 implements d5_2 {
    public o4.j author_;
    public Border config_;
    /**
     * Presence bits for the builder. 0x40 is not a field bit; it marks entries_ as this builder's
     * own mutable copy. The fields after entries therefore sit one bit higher than in the message,
     * for example meta is 0x80 here and 0x40 in Bundle2.
     */
    public int bitField0_;
    /**
     * Starts as the shared empty list. It may be the very list object held by a built message
     * until ensureEntriesIsMutable copies it.
     */
    public List entries_;

    public boolean enabled_;
    public Config meta_;
    public o4.j payload_;

    public int pageCount_;
    public int pageIndex_;
    public int pageSize_;
    public int version_;
    public Envelope header_;

    public o4.j summary_;
    public o4.j title_;

    private DocumentBuilder() {
        this.title_ = o4.j.k;
        this.author_ = o4.j.k;
        this.entries_ = Collections.emptyList();
        this.summary_ = o4.j.k;
        this.header_ = Envelope.DEFAULT_INSTANCE;
        this.meta_ = Config.DEFAULT_INSTANCE;
        this.config_ = Border.DEFAULT_INSTANCE;
        this.payload_ = o4.j.k;
        // Touches Bundle2 so its static state is initialised.
        Bundle2 unusedDefault = Bundle2.DEFAULT_INSTANCE;
    }

    public static DocumentBuilder create() {
        return new DocumentBuilder();
    }

    /**
     * Parses a Bundle2 from input, merges it into this builder and returns this builder for
     * chaining.
     */
    @Override
    public final o4.a_2.a_3 C_2(o4.o_2 input, j2_2 extensionRegistry) {
        parseFrom(input, extensionRegistry);
        return this;
    }

    /**
     * A Bundle2 argument takes the typed field-by-field merge; any other message goes to the
     * superclass merge.
     */
    @Override
    public final o4.a_2.a_3 D_2(x4_2 message) {
        if (message instanceof Bundle2) {
            mergeFrom((Bundle2) message);
        } else {
            super.D_2(message);
        }
        return this;
    }

    @Override
    public final g1_2 g() {
        return Descriptors.bundleDescriptor;
    }

    @Override
    public final n3_2 L() {
        n3_2 table = Descriptors.bundleFieldAccessorTable;
        table.c(Bundle2.class, DocumentBuilder.class);
        return table;
    }

    @Override
    public final boolean u() {
        return true;
    }

    /**
     * Copies this builder by building a message and merging it into a new builder. Because c()
     * freezes entries_, both builders then share that list until one of them writes to it.
     */
    @Override
    public final v2.a_2 I_2() {
        DocumentBuilder copy = new DocumentBuilder();
        copy.mergeFrom(c());
        return copy;
    }

    @Override
    public final x4_2 a_5() {
        return Bundle2.DEFAULT_INSTANCE;
    }

    /**
     * Builds a Bundle2 from the current values without checking it. Values are copied by
     * reference, so the message shares the builder's strings, nested messages and entries list.
     * Example: builder bits 0x1 | 0x40 | 0x80 (version, owned entries, meta) become message bits
     * 0x1 | 0x40, because 0x40 is dropped and 0x80 moves down to 0x40.
     */
    @Override
    public final Bundle2 c() {
        Bundle2 result = new Bundle2(this);
        int bits = this.bitField0_;
        // The repeated entries use builder bit 0x40, so later builder bits map one position lower in the message.
        int resultBits = 1;
        // resultBits starts at 1 and is reset to 0 when version is absent, so bit 0 carries over
        // unchanged.
        if ((bits & 1) != 1) {
            resultBits = 0;
        }
        result.version_ = this.version_;
        if ((bits & 2) == 2) {
            resultBits |= 2;
        }
        result.title_ = this.title_;
        if ((bits & 4) == 4) {
            resultBits |= 4;
        }
        result.author_ = this.author_;
        if ((bits & 8) == 8) {
            resultBits |= 8;
        }
        result.summary_ = this.summary_;
        if ((bits & 0x10) == 16) {
            resultBits |= 0x10;
        }
        result.pageSize_ = this.pageSize_;
        if ((bits & 0x20) == 32) {
            resultBits |= 0x20;
        }
        result.header_ = this.header_;
        // Freezing the list lets the message hold it without a copy. Clearing 0x40 makes the next
        // write to entries in this builder copy the list first, so the message never sees later
        // changes.
        if ((bits & 0x40) == 64) {
            this.entries_ = Collections.unmodifiableList(this.entries_);
            this.bitField0_ &= ~0x40;
        }
        result.entries_ = this.entries_;
        if ((bits & 0x80) == 128) {
            resultBits |= 0x40;
        }
        result.meta_ = this.meta_;
        if ((bits & 0x100) == 256) {
            resultBits |= 0x80;
        }
        result.config_ = this.config_;
        if ((bits & 0x200) == 512) {
            resultBits |= 0x100;
        }
        result.pageIndex_ = this.pageIndex_;
        if ((bits & 0x400) == 1024) {
            resultBits |= 0x200;
        }
        result.pageCount_ = this.pageCount_;
        if ((bits & 0x800) == 2048) {
            resultBits |= 0x400;
        }
        result.enabled_ = this.enabled_;
        if ((bits & 0x1000) == 4096) {
            resultBits |= 0x800;
        }
        result.payload_ = this.payload_;
        result.bitField0_ = resultBits;
        O();
        return result;
    }

    /**
     * Returns the built message only when result.u() is true; otherwise it throws what F returns
     * for that message.
     */
    @Override
    public final Bundle2 build() {
        Bundle2 result = c();
        if (result.u()) {
            return result;
        }
        throw o4.a_2.a_3.F(result);
    }

    /**
     * Uses the same dispatch as D_2, and non-Bundle2 messages also go to the superclass D_2 merge.
     */
    @Override
    public final w4_2 o(x4_2 message) {
        if (message instanceof Bundle2) {
            mergeFrom((Bundle2) message);
        } else {
            super.D_2(message);
        }
        return this;
    }

    /**
     * Copies each field that is present in pageArchive over the builder's value and leaves absent
     * fields alone. Merging the shared default instance changes nothing.
     */
    public final void mergeFrom(Bundle2 pageArchive) {
        if (pageArchive == Bundle2.DEFAULT_INSTANCE) {
            return;
        }
        if ((pageArchive.bitField0_ & 1) == 1) {
            this.bitField0_ |= 1;
            this.version_ = pageArchive.version_;
            P();
        }
        if ((pageArchive.bitField0_ & 2) == 2) {
            o4.j title = pageArchive.title_;
            // A present string field must not be null; requireNonNull throws NullPointerException
            // before the builder's bit or value changes.
            Objects.requireNonNull(title);
            this.bitField0_ |= 2;
            this.title_ = title;
            P();
        }
        if ((pageArchive.bitField0_ & 4) == 4) {
            o4.j author = pageArchive.author_;
            Objects.requireNonNull(author);
            this.bitField0_ |= 4;
            this.author_ = author;
            P();
        }
        if ((pageArchive.bitField0_ & 8) == 8) {
            o4.j summary = pageArchive.summary_;
            Objects.requireNonNull(summary);
            this.bitField0_ |= 8;
            this.summary_ = summary;
            P();
        }
        if ((pageArchive.bitField0_ & 0x10) == 16) {
            this.bitField0_ |= 0x10;
            this.pageSize_ = pageArchive.pageSize_;
            P();
        }
        if ((pageArchive.bitField0_ & 0x20) == 32) {
            // When both sides already hold a non-default header, the two are merged field by field
            // through an EnvelopeBuilder, so fields set only in the builder's header survive.
            // Otherwise the incoming header simply replaces the current one.
            Envelope value = pageArchive.header_;
            Envelope header;
            if ((this.bitField0_ & 0x20) == 32 && (header = this.header_) != Envelope.DEFAULT_INSTANCE) {
                EnvelopeBuilder headerBuilder = Envelope.newBuilder(header);
                headerBuilder.mergeFrom(value);
                this.header_ = headerBuilder.c();
            } else {
                this.header_ = value;
            }
            P();
            this.bitField0_ |= 0x20;
        }
        // Entries are concatenated, never replaced. An empty builder adopts the source list itself
        // and clears 0x40, so no copy is made. Otherwise the list is made private first and the
        // source elements are appended: 2 existing plus 3 incoming gives 5, in that order.
        if (!pageArchive.entries_.isEmpty()) {
            if (this.entries_.isEmpty()) {
                this.entries_ = pageArchive.entries_;
                this.bitField0_ &= ~0x40;
            } else {
                ensureEntriesIsMutable();
                this.entries_.addAll(pageArchive.entries_);
            }
            P();
        }
        // meta is message bit 0x40 but builder bit 0x80. It is merged like header: field by field
        // through a ConfigBuilder when both sides hold a non-default value.
        if (pageArchive.hasMeta()) {
            Config value = pageArchive.meta_;
            Config meta;
            if ((this.bitField0_ & 0x80) == 128 && (meta = this.meta_) != Config.DEFAULT_INSTANCE) {
                ConfigBuilder metaBuilder = ConfigBuilder.create();
                metaBuilder.mergeFrom(meta);
                metaBuilder.mergeFrom(value);
                this.meta_ = metaBuilder.c();
            } else {
                this.meta_ = value;
            }
            P();
            this.bitField0_ |= 0x80;
        }
        // Message bit 0x80 is config and lands on builder bit 0x100. From here on, each message
        // bit n maps to builder bit 2n.
        if ((pageArchive.bitField0_ & 0x80) == 128) {
            Border value = pageArchive.config_;
            Border border;
            if ((this.bitField0_ & 0x100) == 256 && (border = this.config_) != Border.DEFAULT_INSTANCE) {
                BorderBuilder borderBuilder = BorderBuilder.create();
                borderBuilder.mergeFrom(border);
                borderBuilder.mergeFrom(value);
                this.config_ = borderBuilder.c();
            } else {
                this.config_ = value;
            }
            P();
            this.bitField0_ |= 0x100;
        }
        if ((pageArchive.bitField0_ & 0x100) == 256) {
            this.bitField0_ |= 0x200;
            this.pageIndex_ = pageArchive.pageIndex_;
            P();
        }
        if ((pageArchive.bitField0_ & 0x200) == 512) {
            this.bitField0_ |= 0x400;
            this.pageCount_ = pageArchive.pageCount_;
            P();
        }
        if ((pageArchive.bitField0_ & 0x400) == 1024) {
            this.bitField0_ |= 0x800;
            this.enabled_ = pageArchive.enabled_;
            P();
        }
        if ((pageArchive.bitField0_ & 0x800) == 2048) {
            o4.j payload = pageArchive.payload_;
            Objects.requireNonNull(payload);
            this.bitField0_ |= 0x1000;
            this.payload_ = payload;
            P();
        }
        M(pageArchive.unknownFields);
    }

    /**
     * Reads one complete Bundle2 from input and merges it. If parsing fails with the checked parse
     * exception, the partial message taken from that exception is merged before the exception is
     * rethrown, so fields read before the error stay in the builder.
     */
    public final void parseFrom(o4.o_2 input, j2_2 extensionRegistry) {
        try {
            Bundle2 partial = null;
            Bundle2 parsed;
            try {
                try {
                    // Lets the checked parse exception be caught below.
                    if (false) {
                        throw (a4_2) null;
                    }
                    parsed = new Bundle2(input, extensionRegistry);
                } catch (a4_2 e) {
                    partial = (Bundle2) e.j;
                    throw e;
                }
            } catch (Throwable th) {
                if (partial != null) {
                    mergeFrom(partial);
                }
                throw th;
            }
            mergeFrom(parsed);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replaces the element at index only after making entries_ private, so a list shared with a
     * built message is never written. An index outside the list makes List.set throw
     * IndexOutOfBoundsException.
     */
    public final void setEntries(int index, Envelope value) {
        ensureEntriesIsMutable();
        this.entries_.set(index, value);
        P();
    }

    @Override
    public final Object clone() {
        DocumentBuilder copy = new DocumentBuilder();
        copy.mergeFrom(c());
        return copy;
    }

    /**
     * Copy-on-write guard for entries_. While bit 0x40 is clear, the list may be the shared empty
     * list, an unmodifiable list or one held by a message, so it is copied into a new ArrayList
     * and the bit is set. Later calls do nothing until c() or a merge clears the bit again.
     */
    public final void ensureEntriesIsMutable() {
        if ((this.bitField0_ & 64) != 64) {
            this.entries_ = new ArrayList<>(this.entries_);
            this.bitField0_ |= 64;
        }
    }

    @Override
    public final z4_2 n(o4.o_2 input, j2_2 extensionRegistry) {
        parseFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final o4.c_2.a_2 w_3() {
        DocumentBuilder copy = new DocumentBuilder();
        copy.mergeFrom(c());
        return copy;
    }

    @Override
    public final o4.c_2.a_2 x_4(o4.o_2 input, j2_2 extensionRegistry) {
        parseFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final o4.a_2.a_3 z_3() {
        DocumentBuilder copy = new DocumentBuilder();
        copy.mergeFrom(c());
        return copy;
    }

    /**
     * Builder tied to a parent, starting from the same defaults as the private constructor.
     */
    public DocumentBuilder(o4.b_2 parent) {
        super(parent);
        this.title_ = o4.j.k;
        this.author_ = o4.j.k;
        this.entries_ = Collections.emptyList();
        this.summary_ = o4.j.k;
        this.header_ = Envelope.DEFAULT_INSTANCE;
        this.meta_ = Config.DEFAULT_INSTANCE;
        this.config_ = Border.DEFAULT_INSTANCE;
        this.payload_ = o4.j.k;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
