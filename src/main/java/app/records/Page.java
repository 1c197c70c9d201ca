/*
 * Holds an int number_ and a name_ of type o4.j, each with a presence bit in bitField0_ (0x1 and
 * 0x2). Values come from PageBuilder.c() through the builder constructor, or from the parsing
 * constructor, which reads tagged fields from an o4.o_2 until tag 0. h() computes the encoded size
 * once and caches it. j() writes only the fields whose bit is set, followed by any unknown fields
 * kept from parsing. DEFAULT_INSTANCE is the shared all-unset value that merges compare against.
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

public final class Page extends v2 implements d5_2 {
  public static final PageParser PARSER = new PageParser();
  public static final Page DEFAULT_INSTANCE = new Page();
  /**
   * -1 means not yet checked, and u() stores 1 here.
   */
  public byte memoizedIsInitialized = -1;
  /**
   * -1 means the size has not been computed yet, and h() replaces it on the first call.
   */
  public int memoizedSize = -1;
  public final a7_2 unknownFields;
  public int number_;
  public o4.j name_;
  /**
   * A field without its bit is neither sized nor written, even if its value is not the default.
   */
  public int bitField0_;

  static {
    DEFAULT_INSTANCE.number_ = 0;
    DEFAULT_INSTANCE.name_ = o4.j.k;
  }

  /**
   * Only the unknown fields are taken here; PageBuilder.c() assigns the rest after construction.
   */
  public Page(PageBuilder builder) {
    super(builder);
    unknownFields = builder.k();
  }

  @Override
  public final w4_2 E(c6_2 parent) {
    // Returns a builder attached to parent, with name_ reset to o4.j.k.
    PageBuilder builder = new PageBuilder(parent);
    builder.name_ = o4.j.k;
    return builder;
  }

  @Override
  public final n3_2 L() {
    n3_2 table = Descriptors.pageTable;
    table.c(Page.class, PageBuilder.class);
    return table;
  }

  @Override
  public final x4_2 a_5() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final w4_2 b() {
    // The new builder is preloaded with this Page's set fields through mergeFromPage.
    PageBuilder builder = PageBuilder.create();
    builder.mergeFromPage(this);
    return builder;
  }

  // serialized size, computed once and memoized
  @Override
  public final int h() {
    // Because the size is cached, the fields must not change after the first call. Field 1 is
    // counted only when bit 0x1 is set, and field 2 only when bit 0x2 is set.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += o4.q_2.l(1, number_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += o4.q_2.b(2, name_);
    }
    size += unknownFields.h();
    memoizedSize = size;
    return size;
  }

  // writes the set fields, then the unknown fields
  @Override
  public final void j(o4.q_2 output) {
    // This runs first so that the size is cached before any bytes are written.
    h();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.H(1, number_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.r(2, name_);
    }
    unknownFields.j(output);
  }

  @Override
  public final a7_2 k() {
    return unknownFields;
  }

  @Override
  public final w4_2 p() {
    return PageBuilder.create();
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

  public Page() {
    // Used for DEFAULT_INSTANCE, whose fields the static block then sets.
    unknownFields = a7_2.k;
  }

  public Page(o4.o_2 input) {
    try {
      boolean done = false;
      // Defaults are set first, so fields missing from the input keep them.
      number_ = 0;
      name_ = o4.j.k;
      x6_2 unknownFieldsBuilder = x6_2.i();
      try {
        while (!done) {
          int tag = input.A();
          // Tag 0 ends the input. Tag 8 fills number_, which h() and j() handle as field 1, and
          // tag 18 fills name_, field 2. Any other tag goes to the unknown-field builder, and
          // reading stops when its z call returns false.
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
                number_ = input.B();
                break;
              }
            case 18:
              {
                bitField0_ |= 0x00000002;
                name_ = input.h();
                break;
              }
          }
        }
      } catch (a4_2 e) {
        // The partly filled Page is attached to the exception, so PageBuilder.mergeFromStream can
        // still merge what was read.
        e.j = this;
        throw e;
      } catch (IOException e) {
        // The IOException becomes an a4_2 with the same message and the partial Page attached.
        a4_2 wrapped = new a4_2(e.getMessage());
        wrapped.j = this;
        throw wrapped;
      } finally {
        // This runs on success and on failure, so the final unknownFields is always assigned.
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
