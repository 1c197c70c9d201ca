/*
 * Parses a Header with its stream constructor; the extension registry is not passed on.
 */
package app.records;

import protobuf.AbstractParser;
import protobuf.CodedInputStream;
import protobuf.ExtensionRegistryLite;

public class HeaderParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new Header(input);
    }
}
