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
 * Builder for PageMessage. Its code, label and note fields become page, title and content, with
 * presence bits 1, 2 and 4.
 */
public final class FooterBuilder extends v2.a_2 implements d5_2 {
    public int bitField0;
    public int code;
    public o4.j label;
    public o4.j note;

    private FooterBuilder() {
        this.note = this.label = o4.j.k;
        // Reads PageMessage's default instance so that class is initialized
        PageMessage defaults = PageMessage.DEFAULT_INSTANCE;
    }

    public static FooterBuilder create() {
        return new FooterBuilder();
    }

    @Override
    public final o4.a_2.a_3 C_2(o4.o_2 codedInputStream, j2_2 extensionRegistry) {
        this.mergeFrom(codedInputStream, extensionRegistry);
        return this;
    }

    @Override
    public final o4.a_2.a_3 D_2(x4_2 other) {
        if (other instanceof PageMessage) {
            this.mergeFrom((PageMessage) other);
            return this;
        }
        super.D_2(other);
        return this;
    }

    @Override
    public final v2.a_2 I_2() {
        FooterBuilder builder = new FooterBuilder();
        builder.mergeFrom(this.c());
        return builder;
    }

    @Override
    public final n3_2 L() {
        n3_2 table = RecordDescriptors.footerTable;
        table.c(PageMessage.class, FooterBuilder.class);
        return table;
    }

    /**
     * All values are copied, including unset ones at the builder defaults; presence bits carry
     * over unchanged.
     */
    @Override
    public final PageMessage c() {
        PageMessage result = new PageMessage(this);
        int from_bitField0_ = this.bitField0;
        // Starts at 1 and is zeroed when code is absent.
        int to_bitField0_ = 1;
        if ((from_bitField0_ & 1) != 1) {
            to_bitField0_ = 0;
        }

        result.page_ = this.code;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }

        result.title_ = this.label;
        if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 4;
        }

        result.content_ = this.note;
        result.bitField0_ = to_bitField0_;
        this.O();
        return result;
    }

    public final void mergeFrom(PageMessage other) {
        // Merging the default instance would change nothing.
        if (other == PageMessage.DEFAULT_INSTANCE) {
            return;
        }

        // Only fields present in other overwrite this builder; absent ones keep their values.
        if ((other.bitField0_ & 1) == 1) {
            int page = other.page_;
            this.bitField0 |= 1;
            this.code = page;
            this.P();
        }

        if ((other.bitField0_ & 2) == 2) {
            o4.j stringBytes = other.title_;
            // Throws NullPointerException on a null value before any state changes.
            stringBytes.getClass();
            this.bitField0 |= 2;
            this.label = stringBytes;
            this.P();
        }

        if ((other.bitField0_ & 4) == 4) {
            o4.j stringBytes = other.content_;
            stringBytes.getClass();
            this.bitField0 |= 4;
            this.note = stringBytes;
            this.P();
        }

        this.M(other.unknownFields);
    }

    /**
     * On a parse failure, the partial message is merged before the exception propagates.
     */
    public final void mergeFrom(o4.o_2 codedInputStream, j2_2 extensionRegistry) {
        PageMessage parsedMessage = null;

        try {
            parsedMessage = new PageMessage(codedInputStream);
        } catch (Throwable e) {
            if (e instanceof a4_2) {
                parsedMessage = (PageMessage) ((a4_2) e).j;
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
        return PageMessage.DEFAULT_INSTANCE;
    }

    /**
     * Fails when the built result reports itself uninitialized.
     */
    @Override
    public final x4_2 build() {
        PageMessage result = this.c();
        if (!result.u()) {
            throw o4.a_2.a_3.F(result);
        }
        return result;
    }

    @Override
    public final Object clone() {
        FooterBuilder builder = new FooterBuilder();
        builder.mergeFrom(this.c());
        return builder;
    }

    @Override
    public final g1_2 g() {
        return RecordDescriptors.footerDescriptor;
    }

    @Override
    public final z4_2 n(o4.o_2 codedInputStream, j2_2 extensionRegistry) {
        this.mergeFrom(codedInputStream, extensionRegistry);
        return this;
    }

    @Override
    public final w4_2 o(x4_2 other) {
        if (other instanceof PageMessage) {
            this.mergeFrom((PageMessage) other);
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
        FooterBuilder builder = new FooterBuilder();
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
        FooterBuilder builder = new FooterBuilder();
        builder.mergeFrom(this.c());
        return builder;
    }

    public FooterBuilder(o4.b_2 builderParent) {
        super(builderParent);
        this.note = this.label = o4.j.k;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
