/*
 * Parses a PageMessage by calling its stream constructor; the extension registry is not passed on.
 */
package app.records;

import protobuf.AbstractParser;
import protobuf.CodedInputStream;
import protobuf.ExtensionRegistryLite;

public class FooterParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new PageMessage(input);
    }
}
