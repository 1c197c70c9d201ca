// Stand-in for protobuf's ExtensionRegistryLite (R8 name o4.j2_2): the messages here have no extensions to look up.
package o4;

public class j2_2 {
}
