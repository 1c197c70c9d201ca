/*
 * Holds an int id_ and three o4.j fields (alias_, note_ and source_), whose presence bits in
 * bitField0_ are 0x1, 0x2, 0x4 and 0x8 in that order. Values come from RecordBuilder.c() or from
 * the parsing constructor, which reads tagged fields until tag 0 and keeps unrecognised ones in
 * unknownFields. h() sizes only the present fields plus the unknown ones and caches the total. j()
 * writes the present fields in order from 1 to 4, then the unknown fields. DEFAULT_INSTANCE is the
 * shared all-unset value that builders and merges use as a baseline.
 */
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

public final class Record extends v2 implements d5_2 {
  public static final RecordParser PARSER = new RecordParser();
  public static final Record DEFAULT_INSTANCE = new Record();
  public byte memoizedIsInitialized = -1;
  /**
   * This is -1 until h() first runs, and afterwards it holds the cached encoded size.
   */
  public int memoizedSize = -1;
  public final a7_2 unknownFields;
  public int id_;
  public o4.j alias_;
  public o4.j note_;
  public o4.j source_;
  /**
   * A field without its bit is neither sized nor written, even when its value is not the default.
   */
  public int bitField0_;

  static {
    DEFAULT_INSTANCE.id_ = 0;
    DEFAULT_INSTANCE.alias_ = o4.j.k;
    DEFAULT_INSTANCE.note_ = o4.j.k;
    DEFAULT_INSTANCE.source_ = o4.j.k;
  }

  /**
   * Only the unknown fields are taken here; RecordBuilder.c() assigns the rest after construction.
   */
  public Record(RecordBuilder builder) {
    super(builder);
    unknownFields = builder.k();
  }

  @Override
  public final w4_2 E(c6_2 parent) {
    // Returns a builder attached to parent, with the three o4.j fields reset to o4.j.k.
    RecordBuilder builder = new RecordBuilder(parent);
    builder.alias_ = o4.j.k;
    builder.note_ = o4.j.k;
    builder.source_ = o4.j.k;
    return builder;
  }

  @Override
  public final n3_2 L() {
    n3_2 table = Descriptors.recordTable;
    table.c(Record.class, RecordBuilder.class);
    return table;
  }

  @Override
  public final x4_2 a_5() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final w4_2 b() {
    RecordBuilder builder = RecordBuilder.create();
    builder.mergeFromRecord(this);
    return builder;
  }

  // serialized size, computed once and memoized
  @Override
  public final int h() {
    // Because the size is cached, the fields must not change after the first call. For example,
    // with only bits 0x1 and 0x4 set, the total is id_ sized as field 1 plus note_ sized as field
    // 3 plus the unknown fields.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += o4.q_2.l(1, id_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += o4.q_2.b(2, alias_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += o4.q_2.b(3, note_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += o4.q_2.b(4, source_);
    }
    size += unknownFields.h();
    memoizedSize = size;
    return size;
  }

  // writes the set fields, then the unknown fields
  @Override
  public final void j(o4.q_2 output) {
    // This ensures the size is cached before anything is written.
    h();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.H(1, id_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.r(2, alias_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.r(3, note_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.r(4, source_);
    }
    unknownFields.j(output);
  }

  @Override
  public final a7_2 k() {
    return unknownFields;
  }

  @Override
  public final w4_2 p() {
    return RecordBuilder.create();
  }

  @Override
  public final p5_2 t() {
    return PARSER;
  }

  @Override
  public final boolean u() {
    // The first call stores 1 and returns true, and later calls answer from the stored byte.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final a5 a() {
    return DEFAULT_INSTANCE;
  }

  public Record() {
    unknownFields = a7_2.k;
  }

  public Record(o4.o_2 input) {
    try {
      boolean done = false;
      // Defaults are set first, so fields missing from the input keep them.
      id_ = 0;
      alias_ = o4.j.k;
      note_ = o4.j.k;
      source_ = o4.j.k;
      x6_2 unknownFieldsBuilder = x6_2.i();
      try {
        while (!done) {
          int tag = input.A();
          // Tags 8, 18, 26 and 34 fill id_, alias_, note_ and source_, which h() and j() handle as
          // fields 1 to 4, and a repeated tag overwrites the earlier value. Unrecognised tags go
          // to the unknown-field builder, and reading stops when its z call returns false.
          switch (tag) {
            case 0:
              done = true;
              break;
            default:
              {
                if (!unknownFieldsBuilder.z(tag, input)) {
                  done = true;
                }
                break;
              }
            case 8:
              {
                bitField0_ |= 0x00000001;
                id_ = input.B();
                break;
              }
            case 18:
              {
                bitField0_ |= 0x00000002;
                alias_ = input.h();
                break;
              }
            case 26:
              {
                bitField0_ |= 0x00000004;
                note_ = input.h();
                break;
              }
            case 34:
              {
                bitField0_ |= 0x00000008;
                source_ = input.h();
                break;
              }
          }
        }
      } catch (a4_2 e) {
        // The partial Record is attached so that RecordBuilder.mergeFromStream can still merge it.
        e.j = this;
        throw e;
      } catch (IOException e) {
        // The IOException becomes an a4_2 with the same message and the partial Record attached.
        a4_2 wrapped = new a4_2(e.getMessage());
        wrapped.j = this;
        throw wrapped;
      } finally {
        // This runs on both paths, so the final field is assigned even when parsing fails.
        this.unknownFields = unknownFieldsBuilder.build();
        M();
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
