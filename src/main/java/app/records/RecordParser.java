/*
 * Parses a Record from input through Record's parsing constructor.
 */
package app.records;

import o4.j2_2;

public class RecordParser extends o4.d_2 {
  @Override
  public final Object a(o4.o_2 input, j2_2 extensionRegistry) {
    return new Record(input);
  }
}
