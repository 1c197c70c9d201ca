// Stand-in for protobuf's Parser.
package protobuf;

public interface Parser {
    Object a(CodedInputStream input, ExtensionRegistryLite extensionRegistry);
}
