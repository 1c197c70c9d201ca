// Stand-in for protobuf's GeneratedMessage.FieldAccessorTable (R8 name o4.n3_2): holds the message type's descriptor.
package o4;

public final class n3_2 {
    final g1_2 descriptor;

    public n3_2(g1_2 descriptor) {
        this.descriptor = descriptor;
    }

    /** ensureFieldAccessorsInitialized: the messages here read their fields directly, so there is nothing to set up. */
    public n3_2 c(Class<?> messageClass, Class<?> builderClass) {
        return this;
    }
}
