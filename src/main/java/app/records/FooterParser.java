package app.records;

import o4.j2_2;

/**
 * Parses input into a PageMessage.
 */
public class FooterParser extends o4.d_2 {
    @Override
    public final Object a(o4.o_2 input, j2_2 extensionRegistry) {
        return new PageMessage(input);
    }
}
