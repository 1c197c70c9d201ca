// Stand-in for protobuf's ExtensionRegistryLite, with its empty registry: the messages here have no extensions to look up.
package protobuf;

public class ExtensionRegistryLite {
    public static final ExtensionRegistryLite EMPTY_REGISTRY_LITE = new ExtensionRegistryLite();
}
