/*
 * Parser whose a() reads a Bundle2 through its parsing constructor.
 */
package app.records;

import o4.j2_2;

public class DocumentParser extends o4.d_2 {
    @Override
    public final Object a(o4.o_2 input, j2_2 extensionRegistry) {
        return new Bundle2(input, extensionRegistry);
    }
}
