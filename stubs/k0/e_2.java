// Stand-in for androidx LocaleListCompat: a.a is the platform LocaleList.
package k0;

import android.os.LocaleList;

public final class e_2 {
    public final Platform a;

    public e_2(LocaleList list) {
        a = new Platform(list);
    }

    public static final class Platform {
        public final LocaleList a;

        Platform(LocaleList a) {
            this.a = a;
        }
    }
}
