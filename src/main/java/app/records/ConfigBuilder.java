/*
 * Mutable builder for Config records with seven fields: an int version and six o4.j values, each
 * tracked by one presence bit in bits. c() copies values and bits into a new Config, and build()
 * adds a completeness check on top of c(). Data arrives from another Config through
 * mergeFrom(Config) or from a stream through mergeFrom(input, registry). The stream path parses a
 * Config and then calls the typed merge, so both routes share one merge.
 */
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

public final class ConfigBuilder extends v2.a_2 implements d5_2 {

    /**
     * Presence bits: 1 version, 2 name, 4 title, 8 host, 16 path, 32 token, 64 description. For
     * example, 5 means version and title were set.
     */
    public int bits;
    public o4.j name;
    public o4.j title;
    public o4.j host;
    public o4.j path;
    public o4.j token;
    public o4.j description;
    public int version;

    /**
     * Both constructors start the six o4.j fields at o4.j.k, and version and bits at 0, so no
     * field counts as set.
     */
    private ConfigBuilder() {
        Config defaultInstance = Config.DEFAULT_INSTANCE;
        o4.j d = o4.j.k;
        this.name = d;
        this.title = d;
        this.host = d;
        this.path = d;
        this.token = d;
        this.description = d;
    }

    public ConfigBuilder(o4.b_2 parent) {
        super(parent);
        o4.j d = o4.j.k;
        this.name = d;
        this.title = d;
        this.host = d;
        this.path = d;
        this.token = d;
        this.description = d;
    }

    @Override
    public final boolean u() {
        return true;
    }

    @Override
    public final g1_2 g() {
        return Descriptors.configDescriptor;
    }

    @Override
    public final n3_2 L() {
        n3_2 table = Descriptors.configFieldAccessorTable;
        table.c(Config.class, ConfigBuilder.class);
        return table;
    }

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    @Override
    public final o4.a_2.a_3 C_2(o4.o_2 input, j2_2 extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final o4.a_2.a_3 D_2(x4_2 other) {
        // A Config takes the field-by-field merge, while any other message goes to the superclass
        // merge.
        if (other instanceof Config) {
            mergeFrom((Config) other);
            return this;
        }
        super.D_2(other);
        return this;
    }

    @Override
    public final w4_2 o(x4_2 other) {
        if (other instanceof Config) {
            mergeFrom((Config) other);
            return this;
        }
        super.D_2(other);
        return this;
    }

    @Override
    public final z4_2 n(o4.o_2 input, j2_2 extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final o4.c_2.a_2 x_4(o4.o_2 input, j2_2 extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final o4.a_2.a_3 z_3() {
        // Copies by snapshotting the current state with c() and merging it into a fresh builder.
        // Later field assignments on either builder then leave the other alone.
        ConfigBuilder builder = new ConfigBuilder();
        builder.mergeFrom(c());
        return builder;
    }

    @Override
    public final v2.a_2 I_2() {
        ConfigBuilder builder = new ConfigBuilder();
        builder.mergeFrom(c());
        return builder;
    }

    @Override
    public final o4.c_2.a_2 w_3() {
        ConfigBuilder builder = new ConfigBuilder();
        builder.mergeFrom(c());
        return builder;
    }

    @Override
    public final Object clone() {
        ConfigBuilder builder = new ConfigBuilder();
        builder.mergeFrom(c());
        return builder;
    }

    @Override
    public final x4_2 a_5() {
        return Config.DEFAULT_INSTANCE;
    }

    @Override
    public final x4_2 build() {
        // Throws what F returns when the assembled Config's u() is false. Calling c() directly
        // skips this check.
        Config result = c();
        if (result.u()) return result;
        throw o4.a_2.a_3.F(result);
    }

    @Override
    public final Config c() {
        Config result = new Config(this);
        // Every field value is copied whether or not its bit is set, but only set bits reach
        // result.bitField. With bits = 0x41, the result has version and description marked
        // present, and the other five fields carry whatever this builder holds.
        int bitField0_ = this.bits;
        int to_bitField0_ = 0;
        if ((bitField0_ & 1) == 1) to_bitField0_ |= 1;
        result.version = this.version;
        if ((bitField0_ & 2) == 2) to_bitField0_ |= 2;
        result.name = this.name;
        if ((bitField0_ & 4) == 4) to_bitField0_ |= 4;
        result.title = this.title;
        if ((bitField0_ & 8) == 8) to_bitField0_ |= 8;
        result.host = this.host;
        if ((bitField0_ & 0x10) == 16) to_bitField0_ |= 16;
        result.path = this.path;
        if ((bitField0_ & 0x20) == 32) to_bitField0_ |= 32;
        result.token = this.token;
        if ((bitField0_ & 0x40) == 64) to_bitField0_ |= 64;
        result.description = this.description;
        result.bitField = to_bitField0_;
        O();
        return result;
    }

    public final void mergeFrom(Config other) {
        if (other == Config.DEFAULT_INSTANCE) {
            return;
        }
        // Only fields whose bit is set in other overwrite this builder. Merging {version=3} into a
        // builder holding version=1 and name=x gives version=3 and name=x.
        if ((other.bitField & 1) == 1) {
            int v = other.version;
            this.bits |= 1;
            version = v;
            P();
        }
        if ((other.bitField & 2) == 2) {
            o4.j v = other.name;
            // getClass() throws a NullPointerException when the stored value is null, before the
            // bit or field is touched.
            v.getClass();
            this.bits |= 2;
            name = v;
            P();
        }
        if ((other.bitField & 4) == 4) {
            o4.j v = other.title;
            v.getClass();

            this.bits |= 4;
            title = v;
            P();
        }
        if ((other.bitField & 8) == 8) {
            o4.j v = other.host;
            v.getClass();
            this.bits |= 8;
            host = v;
            P();
        }
        if ((other.bitField & 0x10) == 16) {
            o4.j v = other.path;
            v.getClass();
            this.bits |= 16;
            path = v;
            P();
        }
        if ((other.bitField & 0x20) == 32) {
            o4.j v = other.token;
            v.getClass();
            this.bits |= 32;
            token = v;
            P();
        }
        if ((other.bitField & 64) == 64) {
            o4.j v = other.description;
            v.getClass();
            this.bits |= 0x40;
            description = v;
            P();
        }
        M(other.unknownFields);
    }

    public final void mergeFrom(o4.o_2 input, j2_2 extensionRegistry) {
        try {
            Config parsedMessage = null;
            try {
                // If parsing fails with a4_2, the partly parsed Config carried in e.j is still
                // merged in the finally block before the exception propagates. Fields read before
                // the error therefore stay in this builder.
                parsedMessage = new Config(input);
            } catch (a4_2 e) {
                parsedMessage = (Config) e.j;
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
