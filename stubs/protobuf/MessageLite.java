// Stand-in for protobuf's MessageLite and its Builder: a message that sizes and writes itself.
package protobuf;

public interface MessageLite {
    int h();

    void j(CodedOutputStream output);

    Parser t();

    boolean u();

    MessageLite a();

    /** Stand-in for protobuf's MessageLite.Builder. */
    interface Builder {
        MessageLite.Builder n(CodedInputStream input, ExtensionRegistryLite extensionRegistry);

        boolean u();
    }
}
