// Stand-in for protobuf's GeneratedMessage and its Builder (R8 names o4.v2, o4.v2.a_2).
package o4;

import com.google.protobuf.UnknownFieldSet;

public abstract class v2 extends o4.a_2 {
    public v2() {
    }

    public v2(v2.a_2 builder) {
    }

    public abstract n3_2 L();

    public abstract w4_2 E(c6_2 parent);

    /** makeExtensionsImmutable: these messages have no extensions. */
    public void M() {
    }

    public g1_2 g() {
        return L().descriptor;
    }

    public abstract static class a_2 extends o4.a_2.a_3 {
        private a7_2 unknownFields = a7_2.k;

        public a_2() {
        }

        public a_2(b_2 parent) {
        }

        public abstract v2.a_2 I_2();

        public abstract n3_2 L();

        public a7_2 k() {
            return unknownFields;
        }

        public void M(a7_2 other) {
            unknownFields = new a7_2(UnknownFieldSet.newBuilder(unknownFields.set).mergeFrom(other.set).build());
            P();
        }

        /** onBuilt and onChanged: only a parent builder listens, and none is made here. */
        public void O() {
        }

        public void P() {
        }
    }
}
