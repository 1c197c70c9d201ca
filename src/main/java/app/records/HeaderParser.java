package app.records;

import o4.j2_2;

/**
 * Creates a Header directly from the input stream.
 */
public class HeaderParser extends o4.d_2 {
    @Override
    public final Object a(o4.o_2 input, j2_2 extensionRegistry) {
        return new Header(input);
    }
}
