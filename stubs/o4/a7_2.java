// Stand-in for protobuf's UnknownFieldSet (R8 name o4.a7_2): the fields a message keeps without knowing them.
package o4;

import com.google.protobuf.UnknownFieldSet;

public final class a7_2 {
    public static final a7_2 k = new a7_2(UnknownFieldSet.getDefaultInstance());
    final UnknownFieldSet set;

    a7_2(UnknownFieldSet set) {
        this.set = set;
    }

    public int h() {
        return set.getSerializedSize();
    }

    public void j(q_2 output) {
        q_2.w(() -> set.writeTo(output.out));
    }
}
