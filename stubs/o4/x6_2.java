// Stand-in for protobuf's UnknownFieldSet.Builder (R8 name o4.x6_2).
package o4;

import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class x6_2 {
    private final UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();

    public static x6_2 i() {
        return new x6_2();
    }

    /** Keeps the field of this tag; false at an end-group tag. */
    public boolean z(int tag, o_2 input) throws IOException {
        return builder.mergeFieldFrom(tag, input.in);
    }

    public a7_2 build() {
        return new a7_2(builder.build());
    }
}
