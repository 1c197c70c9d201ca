// Stand-in for protobuf's UnknownFieldSet and its Builder: the fields a message keeps without knowing them.
package protobuf;

import java.io.IOException;

public final class UnknownFieldSet {
    private static final UnknownFieldSet defaultInstance = new UnknownFieldSet(com.google.protobuf.UnknownFieldSet.getDefaultInstance());
    final com.google.protobuf.UnknownFieldSet set;

    UnknownFieldSet(com.google.protobuf.UnknownFieldSet set) {
        this.set = set;
    }

    public static UnknownFieldSet getDefaultInstance() {
        return defaultInstance;
    }

    public static UnknownFieldSet.Builder newBuilder() {
        return new UnknownFieldSet.Builder();
    }

    public int getSerializedSize() {
        return set.getSerializedSize();
    }

    public void writeTo(CodedOutputStream output) {
        CodedOutputStream.unchecked(() -> set.writeTo(output.out));
    }

    /** Stand-in for protobuf's UnknownFieldSet.Builder. */
    public static final class Builder {
        private final com.google.protobuf.UnknownFieldSet.Builder builder = com.google.protobuf.UnknownFieldSet.newBuilder();

        /** Keeps the field of this tag; false at an end-group tag. */
        public boolean mergeFieldFrom(int tag, CodedInputStream input) throws IOException {
            return builder.mergeFieldFrom(tag, input.in);
        }

        public UnknownFieldSet build() {
            return new UnknownFieldSet(builder.build());
        }
    }
}
