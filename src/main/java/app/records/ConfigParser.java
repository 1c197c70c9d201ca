/*
 * Parses a Config directly from the stream and does not use the extension registry.
 */
package app.records;

import o4.j2_2;

public class ConfigParser extends o4.d_2 {
    @Override
    public final Object a(o4.o_2 input, j2_2 extensionRegistry) {
        return new Config(input);
    }
}
