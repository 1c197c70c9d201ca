package app.records;

import o4.a4_2;
import o4.d5_2;
import o4.g1_2;
import o4.j2_2;
import o4.n3_2;
import o4.v2;
import o4.w4_2;
import o4.x4_2;
import o4.z4_2;

/**
 * Mutable builder for Header. Bits 1, 2, 4, 8 and 16 of bitField0 stand for fields 1 to 5.
 */
public final class HeaderBuilder extends v2.a_2 implements d5_2 {
    public int bitField0;
    public int version;
    public long timestamp;
    public o4.j title;
    public o4.j author;
    public o4.j summary;

    private HeaderBuilder() {
        o4.m_2 empty = o4.j.k;
        this.title = empty;
        this.author = empty;
        this.summary = empty;
        // Reads Header's default instance so that class is initialized
        Header defaults = Header.defaultInstance;
    }

    public static HeaderBuilder create() {
        return new HeaderBuilder();
    }

    @Override
    public final o4.a_2.a_3 C_2(o4.o_2 codedInputStream, j2_2 extensionRegistry) {
        this.mergeFrom(codedInputStream, extensionRegistry);
        return this;
    }

    @Override
    public final o4.a_2.a_3 D_2(x4_2 other) {
        if (other instanceof Header) {
            this.mergeFrom((Header) other);
            return this;
        }
        super.D_2(other);
        return this;
    }

    /**
     * Copies the builder by merging a freshly built snapshot.
     */
    @Override
    public final v2.a_2 I_2() {
        HeaderBuilder builder = new HeaderBuilder();
        builder.mergeFrom(this.c());
        return builder;
    }

    @Override
    public final n3_2 L() {
        n3_2 table = RecordDescriptors.headerTable;
        table.c(Header.class, HeaderBuilder.class);
        return table;
    }

    /**
     * All values are copied, including those of unset fields, which stay at the builder defaults.
     * Presence bits carry over unchanged.
     */
    @Override
    public final Header c() {
        Header result = new Header(this);
        int from_bitField0_ = this.bitField0;
        // Starts at 1 and is zeroed when version is absent; the other bits are ORed in only when
        // set.
        int to_bitField0_ = 1;
        if ((from_bitField0_ & 1) != 1) {
            to_bitField0_ = 0;
        }

        result.version = this.version;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }

        result.title = this.title;
        if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 4;
        }

        result.author = this.author;
        if ((from_bitField0_ & 8) == 8) {
            to_bitField0_ |= 8;
        }

        result.summary = this.summary;
        if ((from_bitField0_ & 16) == 16) {
            to_bitField0_ |= 16;
        }

        result.timestamp = this.timestamp;
        result.bitField0 = to_bitField0_;
        this.O();
        return result;
    }

    public final void mergeFrom(Header other) {
        // The default instance has no presence bits, so merging it would change nothing.
        if (other == Header.defaultInstance) {
            return;
        }

        // Only fields present in other overwrite this builder; absent ones keep their current
        // values.
        if ((other.bitField0 & 1) == 1) {
            int otherVersion = other.version;
            this.bitField0 |= 1;
            this.version = otherVersion;
            this.P();
        }

        if ((other.bitField0 & 2) == 2) {
            o4.j stringBytes = other.title;
            // Throws NullPointerException on a null value before any state changes.
            stringBytes.getClass();
            this.bitField0 |= 2;
            this.title = stringBytes;
            this.P();
        }

        if ((other.bitField0 & 4) == 4) {
            o4.j stringBytes = other.author;
            stringBytes.getClass();
            this.bitField0 |= 4;
            this.author = stringBytes;
            this.P();
        }

        if ((other.bitField0 & 8) == 8) {
            o4.j stringBytes = other.summary;
            stringBytes.getClass();
            this.bitField0 |= 8;
            this.summary = stringBytes;
            this.P();
        }

        if ((other.bitField0 & 16) == 16) {
            long otherTimestamp = other.timestamp;
            this.bitField0 |= 16;
            this.timestamp = otherTimestamp;
            this.P();
        }

        this.M(other.unknownFields);
    }

    /**
     * On a parse failure, whatever was read is merged before the exception propagates. A failure
     * of any other type merges nothing.
     */
    public final void mergeFrom(o4.o_2 codedInputStream, j2_2 extensionRegistry) {
        Header parsedMessage = null;

        try {
            parsedMessage = new Header(codedInputStream);
        } catch (Throwable e) {
            if (e instanceof a4_2) {
                parsedMessage = (Header) ((a4_2) e).j;
            }
            throw sneakyThrow(e);
        } finally {
            if (parsedMessage != null) {
                this.mergeFrom(parsedMessage);
            }
        }
    }

    @Override
    public final x4_2 a_5() {
        return Header.defaultInstance;
    }

    /**
     * Fails when the built result reports itself uninitialized.
     */
    @Override
    public final x4_2 build() {
        Header result = this.c();
        if (!result.u()) {
            throw o4.a_2.a_3.F(result);
        }
        return result;
    }

    @Override
    public final Object clone() {
        HeaderBuilder builder = new HeaderBuilder();
        builder.mergeFrom(this.c());
        return builder;
    }

    @Override
    public final g1_2 g() {
        return RecordDescriptors.headerDescriptor;
    }

    @Override
    public final z4_2 n(o4.o_2 codedInputStream, j2_2 extensionRegistry) {
        this.mergeFrom(codedInputStream, extensionRegistry);
        return this;
    }

    @Override
    public final w4_2 o(x4_2 other) {
        if (other instanceof Header) {
            this.mergeFrom((Header) other);
            return this;
        }
        super.D_2(other);
        return this;
    }

    @Override
    public final boolean u() {
        return true;
    }

    @Override
    public final o4.c_2.a_2 w_3() {
        HeaderBuilder builder = new HeaderBuilder();
        builder.mergeFrom(this.c());
        return builder;
    }

    @Override
    public final o4.c_2.a_2 x_4(o4.o_2 codedInputStream, j2_2 extensionRegistry) {
        this.mergeFrom(codedInputStream, extensionRegistry);
        return this;
    }

    @Override
    public final o4.a_2.a_3 z_3() {
        HeaderBuilder builder = new HeaderBuilder();
        builder.mergeFrom(this.c());
        return builder;
    }

    public HeaderBuilder(o4.b_2 builderParent) {
        super(builderParent);
        o4.m_2 empty = o4.j.k;
        this.title = empty;
        this.author = empty;
        this.summary = empty;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
