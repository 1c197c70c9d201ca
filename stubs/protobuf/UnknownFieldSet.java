// Stand-in for protobuf's UnknownFieldSet and its Builder: the fields a message keeps without knowing them.
package protobuf;

import java.io.IOException;

public final class UnknownFieldSet {
    public static final UnknownFieldSet k = new UnknownFieldSet(com.google.protobuf.UnknownFieldSet.getDefaultInstance());
    final com.google.protobuf.UnknownFieldSet set;

    UnknownFieldSet(com.google.protobuf.UnknownFieldSet set) {
        this.set = set;
    }

    public int h() {
        return set.getSerializedSize();
    }

    public void j(CodedOutputStream output) {
        CodedOutputStream.unchecked(() -> set.writeTo(output.out));
    }

    /** Stand-in for protobuf's UnknownFieldSet.Builder. */
    public static final class Builder {
        private final com.google.protobuf.UnknownFieldSet.Builder builder = com.google.protobuf.UnknownFieldSet.newBuilder();

        public static UnknownFieldSet.Builder i() {
            return new UnknownFieldSet.Builder();
        }

        /** Keeps the field of this tag; false at an end-group tag. */
        public boolean z(int tag, CodedInputStream input) throws IOException {
            return builder.mergeFieldFrom(tag, input.in);
        }

        public UnknownFieldSet build() {
            return new UnknownFieldSet(builder.build());
        }
    }
}
