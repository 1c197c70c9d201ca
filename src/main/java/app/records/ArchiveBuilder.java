/*
 * Accumulates the fields of an Envelope (key, value, a nested Page in options and a list in
 * entries) and produces Envelope instances from them. Bits 0x1, 0x2 and 0x4 of bitField record
 * which of key, value and options are set. Bit 0x8 marks entries as a private ArrayList that this
 * builder may change. State comes in through setOptions, mergeFromArchive, which copies from an
 * existing Envelope, or mergeFromStream, which parses and then merges. c() copies the current
 * state into a new Envelope, and every copy, merge and parse override leads into one of these
 * methods.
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

public final class ArchiveBuilder
    extends v2.a_2 implements d5_2 {
  /**
   * Bits 0x1, 0x2 and 0x4 mark key, value and options as set. Bit 0x8 means entries is this
   * builder's own mutable copy rather than a shared or frozen list.
   */
  public int bitField;
  public o4.j key;
  public o4.j value;
  public Page options;
  /**
   * This may be Collections.EMPTY_LIST, another Envelope's list or an unmodifiable view, and none
   * of these accept additions, so writes go through ensureItemsIsMutable first.
   */
  public List entries;

  private ArchiveBuilder() {
    value = key = o4.j.k;
    options = Page.DEFAULT_INSTANCE;
    entries = Collections.EMPTY_LIST;
    // reading the default instance makes sure Envelope is initialized
    Envelope defaultInstance = Envelope.DEFAULT_INSTANCE;
  }

  public static ArchiveBuilder create() {
    return new ArchiveBuilder();
  }

  @Override
  public o4.a_2.a_3 C_2(o4.o_2 input, j2_2 extensionRegistry) {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  @Override
  public o4.a_2.a_3 D_2(x4_2 other) {
    if (other instanceof Envelope) {
      mergeFromArchive((Envelope) other);
      return this;
    }
    super.D_2(other);
    return this;
  }

  @Override
  public v2.a_2 I_2() {
    ArchiveBuilder builder = new ArchiveBuilder();
    // Copies by snapshotting with c() and merging into a fresh builder, so both builders start
    // from the same frozen entries list and each copies it before changing it.
    builder.mergeFromArchive(c());
    return builder;
  }

  @Override
  public n3_2 L() {
    n3_2 table = Descriptors.archiveTable;
    table.c(Envelope.class, ArchiveBuilder.class);
    return table;
  }

  @Override
  public Envelope build() {
    Envelope result = c();
    // Unlike c(), this rejects a result whose u() check fails, throwing what o4.a_2.a_3.F returns.
    if (!result.u()) {
      throw o4.a_2.a_3.F(result);
    }
    return result;
  }

  @Override
  public Envelope c() {
    Envelope result = new Envelope(this);
    // Values are copied whether or not their bit is set, but only bits 0x1, 0x2 and 0x4 pass to
    // the result, because 0x8 belongs to the builder; for example, a bitField of 0xD gives the
    // result 0x5.
    int from_bitField = bitField;
    int to_bitField = 0;
    if (((from_bitField & 0x00000001) == 0x00000001)) {
      to_bitField |= 0x00000001;
    }
    result.key = key;
    if (((from_bitField & 0x00000002) == 0x00000002)) {
      to_bitField |= 0x00000002;
    }
    result.value = value;
    if (((from_bitField & 0x00000004) == 0x00000004)) {
      to_bitField |= 0x00000004;
    }
    result.options = options;
    // The list is frozen and bit 0x8 cleared before it is shared with the result, so a later
    // change in this builder copies it instead of altering the built Envelope; a bitField of 0xD
    // leaves the builder at 0x5.
    if (((bitField & 0x00000008) == 0x00000008)) {
      entries = Collections.unmodifiableList(entries);
      bitField = (bitField & ~0x00000008);
    }
    result.entries = entries;
    result.bitField = to_bitField;
    O();
    return result;
  }

  /**
   * Copy-on-write guard: the first change after construction, after c() or after adopting another
   * list copies entries and sets bit 0x8, and later calls do nothing.
   */
  public void ensureItemsIsMutable() {
    if (!((bitField & 0x00000008) == 0x00000008)) {
      entries = new ArrayList<>(entries);
      bitField |= 0x00000008;
    }
  }

  public void mergeFromArchive(Envelope other) {
    // The shared default is skipped outright.
    if (other == Envelope.DEFAULT_INSTANCE) {
      return;
    }
    // Key and value set in other overwrite this builder's values, and absent ones leave them
    // alone.
    if ((other.bitField & 0x00000001) == 0x00000001) {
      o4.j otherKey = other.key;
      if (otherKey == null) { throw new NullPointerException(); }
      bitField |= 0x00000001;
      key = otherKey;
      P();
    }
    if ((other.bitField & 0x00000002) == 0x00000002) {
      o4.j otherValue = other.value;
      if (otherValue == null) { throw new NullPointerException(); }
      bitField |= 0x00000002;
      value = otherValue;
      P();
    }
    if ((other.bitField & 0x00000004) == 0x00000004) {
      Page otherOptions = other.options;
      Page currentOptions;
      // Options are merged field by field only when this builder already holds set, non-default
      // options, and otherwise other's Page replaces them; for example, current number 3 merged
      // with other's name gives a Page with both.
      if ((bitField & 0x00000004) == 0x00000004
          && (currentOptions = options) != Page.DEFAULT_INSTANCE) {
        PageBuilder merged = PageBuilder.create();
        merged.mergeFromPage(currentOptions);
        merged.mergeFromPage(otherOptions);
        options = merged.c();
      } else {
        options = otherOptions;
      }
      P();
      bitField |= 0x00000004;
    }
    // Other's items are appended after the existing ones. An empty builder adopts other's list as
    // it is, with bit 0x8 cleared, so a later addition copies it first.
    if (!other.entries.isEmpty()) {
      if (entries.isEmpty()) {
        entries = other.entries;
        bitField = (bitField & ~0x00000008);
      } else {
        ensureItemsIsMutable();
        entries.addAll(other.entries);
      }
      P();
    }
    M(other.unknownFields);
  }

  public void mergeFromStream(o4.o_2 input, j2_2 extensionRegistry) {
    // If parsing throws a4_2, the Envelope held in the exception's j field is merged in the
    // finally block before the error propagates. For any other throwable, nothing is merged.
    Envelope parsedMessage = null;
    try {
      parsedMessage = new Envelope(input, extensionRegistry);
    } catch (Throwable e) {
      if (e instanceof a4_2) {
        // keep whatever was parsed before the failure
        parsedMessage = (Envelope) ((a4_2) e).j;
      }
      // sneakyThrow throws the original throwable itself, so this outer throw is never reached.
      throw sneakyThrow(e);
    } finally {
      if (parsedMessage != null) {
        mergeFromArchive(parsedMessage);
      }
    }
  }

  /**
   * Replaces options outright, with no merge and no null check, and marks bit 0x4.
   */
  public void setOptions(Page value) {
    options = value;
    P();
    bitField |= 0x00000004;
  }

  @Override
  public x4_2 a_5() {
    return Envelope.DEFAULT_INSTANCE;
  }

  @Override
  public Object clone() {
    ArchiveBuilder builder = new ArchiveBuilder();
    builder.mergeFromArchive(c());
    return builder;
  }

  @Override
  public g1_2 g() {
    return Descriptors.archiveDescriptor;
  }

  @Override
  public z4_2 n(o4.o_2 input, j2_2 extensionRegistry) {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  @Override
  public w4_2 o(x4_2 other) {
    if (other instanceof Envelope) {
      mergeFromArchive((Envelope) other);
      return this;
    }
    super.D_2(other);
    return this;
  }

  /**
   * Returns true unconditionally.
   */
  @Override
  public boolean u() {
    return true;
  }

  @Override
  public o4.c_2.a_2 w_3() {
    ArchiveBuilder builder = new ArchiveBuilder();
    builder.mergeFromArchive(c());
    return builder;
  }

  @Override
  public o4.c_2.a_2 x_4(o4.o_2 input, j2_2 extensionRegistry) {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  @Override
  public o4.a_2.a_3 z_3() {
    ArchiveBuilder builder = new ArchiveBuilder();
    builder.mergeFromArchive(c());
    return builder;
  }

  /**
   * This builder is attached to parent and starts from the same defaults as the private
   * constructor, but it does not read Envelope.DEFAULT_INSTANCE.
   */
  public ArchiveBuilder(o4.b_2 parent) {
    super(parent);
    value = key = o4.j.k;
    options = Page.DEFAULT_INSTANCE;
    entries = Collections.EMPTY_LIST;
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
