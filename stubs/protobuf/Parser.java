// Stand-in for protobuf's Parser.
package protobuf;

public interface Parser {
    Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry);
}
