// Stand-in for protobuf's ExtensionRegistryLite under its readable name (o4.j2_2), with its empty registry.
package protobuf;

public class ExtensionRegistryLite extends o4.j2_2 {
    public static final ExtensionRegistryLite EMPTY_REGISTRY_LITE = new ExtensionRegistryLite();
}
