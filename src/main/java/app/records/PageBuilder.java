/*
 * A mutable counterpart of Page that holds number_ and name_ with presence bits 0x1 and 0x2 in
 * bitField0_. setNumber and setName set a field together with its bit. mergeFromPage copies only
 * the fields set in another Page, and mergeFromStream parses a Page and merges it, including a
 * partial Page left on an a4_2 exception. c() snapshots the fields into a new Page without checks,
 * while build() also runs the result's u() check. I_2, clone, w_3 and z_3 each snapshot with c()
 * and merge into a fresh builder.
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

public final class PageBuilder extends v2.a_2 implements d5_2 {
  /**
   * Bit 0x1 marks number_ as set and bit 0x2 marks name_; c() copies these bits to the Page.
   */
  public int bitField0_;
  public int number_;
  public o4.j name_;

  private PageBuilder() {
    name_ = o4.j.k;
    // reading the default instance makes sure Page is initialized
    Page defaultInstance = Page.DEFAULT_INSTANCE;
  }

  public static PageBuilder create() {
    return new PageBuilder();
  }

  @Override
  public o4.a_2.a_3 C_2(o4.o_2 input, j2_2 extensionRegistry) {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  @Override
  public o4.a_2.a_3 D_2(x4_2 other) {
    // Page arguments are merged directly, and any other message goes to the superclass's D_2.
    if (other instanceof Page) {
      mergeFromPage((Page) other);
      return this;
    }
    super.D_2(other);
    return this;
  }

  @Override
  public v2.a_2 I_2() {
    PageBuilder builder = new PageBuilder();
    builder.mergeFromPage(c());
    return builder;
  }

  @Override
  public n3_2 L() {
    n3_2 table = Descriptors.pageTable;
    table.c(Page.class, PageBuilder.class);
    return table;
  }

  @Override
  public Page build() {
    Page result = c();
    // This is the same as c() plus the u() check, and a rejected result is thrown as what
    // o4.a_2.a_3.F returns.
    if (!result.u()) {
      throw o4.a_2.a_3.F(result);
    }
    return result;
  }

  @Override
  public Page c() {
    Page result = new Page(this);
    // Both values are always copied, and only the bits decide what the Page sizes and writes; for
    // example, after setName alone bitField0_ is 0x2, so number_ (0) is copied but never written.
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.number_ = number_;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.name_ = name_;
    result.bitField0_ = to_bitField0_;
    O();
    return result;
  }

  public void mergeFromPage(Page other) {
    // The shared default has no set fields, so it is skipped.
    if (other == Page.DEFAULT_INSTANCE) {
      return;
    }
    // Only the fields set in other overwrite this builder; merging a Page that has only number 7
    // into a builder holding a name keeps the name and sets the number to 7.
    if ((other.bitField0_ & 0x00000001) == 0x00000001) {
      setNumber(other.number_);
    }
    if ((other.bitField0_ & 0x00000002) == 0x00000002) {
      setName(other.name_);
    }
    M(other.unknownFields);
  }

  public void mergeFromStream(o4.o_2 input, j2_2 extensionRegistry) {
    // If parsing throws a4_2, the Page carried in its j field is merged in the finally block
    // before the error propagates. For any other throwable, nothing is merged.
    Page parsedMessage = null;
    try {
      parsedMessage = new Page(input);
    } catch (Throwable e) {
      if (e instanceof a4_2) {
        // keep whatever was parsed before the failure
        parsedMessage = (Page) ((a4_2) e).j;
      }
      throw sneakyThrow(e);
    } finally {
      if (parsedMessage != null) {
        mergeFromPage(parsedMessage);
      }
    }
  }

  public void setNumber(int value) {
    // The bit is set even for 0, so an explicitly set zero is still written by Page.j().
    bitField0_ |= 0x00000001;
    number_ = value;
    P();
  }

  public void setName(o4.j value) {
    // Null is refused before any state changes, so a failed call leaves the builder unchanged.
    if (value == null) { throw new NullPointerException(); }
    bitField0_ |= 0x00000002;
    name_ = value;
    P();
  }

  @Override
  public x4_2 a_5() {
    return Page.DEFAULT_INSTANCE;
  }

  @Override
  public Object clone() {
    PageBuilder builder = new PageBuilder();
    builder.mergeFromPage(c());
    return builder;
  }

  @Override
  public g1_2 g() {
    return Descriptors.pageDescriptor;
  }

  @Override
  public z4_2 n(o4.o_2 input, j2_2 extensionRegistry) {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  @Override
  public w4_2 o(x4_2 other) {
    if (other instanceof Page) {
      mergeFromPage((Page) other);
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
    PageBuilder builder = new PageBuilder();
    builder.mergeFromPage(c());
    return builder;
  }

  @Override
  public o4.c_2.a_2 x_4(o4.o_2 input, j2_2 extensionRegistry) {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  @Override
  public o4.a_2.a_3 z_3() {
    PageBuilder builder = new PageBuilder();
    builder.mergeFromPage(c());
    return builder;
  }

  /**
   * This builder is attached to parent and, unlike create(), does not read Page.DEFAULT_INSTANCE.
   */
  public PageBuilder(o4.b_2 parent) {
    super(parent);
    name_ = o4.j.k;
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
