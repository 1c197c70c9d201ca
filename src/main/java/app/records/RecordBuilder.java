/*
 * A mutable builder for Record that keeps id_, alias_, note_ and source_ with presence bits 0x1 to
 * 0x8 in bitField0_. It snapshots them into Record values. Data enters through mergeFromRecord,
 * which copies the fields set in another Record, or through mergeFromStream, which parses a Record
 * and merges it, even a partial one left on an a4_2 exception. c() builds without checks, and
 * build() adds the result's u() check. I_2, clone, w_3 and z_3 each snapshot through c() and merge
 * into a new builder.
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

public final class RecordBuilder extends v2.a_2 implements d5_2 {
  /**
   * Bits 0x1, 0x2, 0x4 and 0x8 mark id_, alias_, note_ and source_ as set; c() copies them to the
   * Record.
   */
  public int bitField0_;
  public int id_;
  public o4.j alias_;
  public o4.j note_;
  public o4.j source_;

  private RecordBuilder() {
    alias_ = o4.j.k;
    note_ = o4.j.k;
    source_ = o4.j.k;
    // reading the default instance makes sure Record is initialized
    Record defaultInstance = Record.DEFAULT_INSTANCE;
  }

  public static RecordBuilder create() {
    return new RecordBuilder();
  }

  @Override
  public o4.a_2.a_3 C_2(o4.o_2 input, j2_2 extensionRegistry) {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  @Override
  public o4.a_2.a_3 D_2(x4_2 other) {
    // Record arguments are merged field by field, and other messages go to the superclass's D_2.
    if (other instanceof Record) {
      mergeFromRecord((Record) other);
      return this;
    }
    super.D_2(other);
    return this;
  }

  @Override
  public v2.a_2 I_2() {
    RecordBuilder builder = new RecordBuilder();
    builder.mergeFromRecord(c());
    return builder;
  }

  @Override
  public n3_2 L() {
    n3_2 table = Descriptors.recordTable;
    table.c(Record.class, RecordBuilder.class);
    return table;
  }

  @Override
  public Record c() {
    Record result = new Record(this);
    // Every value is copied, but only set bits carry over; for example, a bitField0_ of 0x9 gives
    // a Record that writes only id_ and source_.
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.id_ = id_;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.alias_ = alias_;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    result.note_ = note_;
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    result.source_ = source_;
    result.bitField0_ = to_bitField0_;
    O();
    return result;
  }

  public void mergeFromRecord(Record other) {
    // The shared default has no set fields, so it is skipped.
    if (other == Record.DEFAULT_INSTANCE) {
      return;
    }
    // Each field set in other overwrites this builder's value and sets its bit, and unset fields
    // leave both alone. A set id of 0 still overwrites.
    if ((other.bitField0_ & 0x00000001) == 0x00000001) {
      int otherId = other.id_;
      bitField0_ |= 0x00000001;
      id_ = otherId;
      P();
    }
    if ((other.bitField0_ & 0x00000002) == 0x00000002) {
      o4.j otherAlias = other.alias_;
      // A set o4.j field that is null is rejected before its bit is set, but fields merged earlier
      // in the same call stay changed.
      if (otherAlias == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000002;
      alias_ = otherAlias;
      P();
    }
    if ((other.bitField0_ & 0x00000004) == 0x00000004) {
      o4.j otherNote = other.note_;
      if (otherNote == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000004;
      note_ = otherNote;
      P();
    }
    if ((other.bitField0_ & 0x00000008) == 0x00000008) {
      o4.j otherSource = other.source_;
      if (otherSource == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000008;
      source_ = otherSource;
      P();
    }
    M(other.unknownFields);
  }

  public void mergeFromStream(o4.o_2 input, j2_2 extensionRegistry) {
    // If parsing throws a4_2, the Record carried in its j field is merged in the finally block
    // before the error propagates. For any other throwable, nothing is merged.
    Record parsedMessage = null;
    try {
      parsedMessage = new Record(input);
    } catch (Throwable e) {
      if (e instanceof a4_2) {
        // keep whatever was parsed before the failure
        parsedMessage = (Record) ((a4_2) e).j;
      }
      // The original throwable is rethrown unchanged after the finally block merges any partial
      // Record.
      throw sneakyThrow(e);
    } finally {
      if (parsedMessage != null) {
        mergeFromRecord(parsedMessage);
      }
    }
  }

  @Override
  public x4_2 a_5() {
    return Record.DEFAULT_INSTANCE;
  }

  @Override
  public x4_2 build() {
    Record result = c();
    // Fails with the exception from o4.a_2.a_3.F when u() rejects the result.
    if (!result.u()) {
      throw o4.a_2.a_3.F(result);
    }
    return result;
  }

  @Override
  public Object clone() {
    RecordBuilder builder = new RecordBuilder();
    builder.mergeFromRecord(c());
    return builder;
  }

  @Override
  public g1_2 g() {
    return Descriptors.recordDescriptor;
  }

  @Override
  public z4_2 n(o4.o_2 input, j2_2 extensionRegistry) {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  @Override
  public w4_2 o(x4_2 other) {
    if (other instanceof Record) {
      mergeFromRecord((Record) other);
      return this;
    }
    super.D_2(other);
    return this;
  }

  @Override
  public boolean u() {
    // Returns true unconditionally.
    return true;
  }

  @Override
  public o4.c_2.a_2 w_3() {
    RecordBuilder builder = new RecordBuilder();
    builder.mergeFromRecord(c());
    return builder;
  }

  @Override
  public o4.c_2.a_2 x_4(o4.o_2 input, j2_2 extensionRegistry) {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  @Override
  public o4.a_2.a_3 z_3() {
    RecordBuilder builder = new RecordBuilder();
    builder.mergeFromRecord(c());
    return builder;
  }

  /**
   * This builder is attached to parent and starts with the o4.j fields at o4.j.k, but it does not
   * read Record.DEFAULT_INSTANCE.
   */
  public RecordBuilder(o4.b_2 parent) {
    super(parent);
    alias_ = o4.j.k;
    note_ = o4.j.k;
    source_ = o4.j.k;
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
