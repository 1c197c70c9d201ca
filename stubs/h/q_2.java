// Stand-in for AppCompatDelegate's statics: the app's night mode (k: -1 follow system, 1 no, 2 yes) and locales.
package h;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

public final class q_2 {
    public static int k = -100;
    private static k0.e_2 locales = new k0.e_2(LocaleList.getEmptyLocaleList());

    private q_2() {
    }

    /** Sets the night mode; each h.n_2 applies it when created. */
    public static void v(int mode) {
        k = mode;
    }

    /** The application locales; empty follows the system. */
    public static k0.e_2 f() {
        return locales;
    }

    public static void setApplicationLocales(k0.e_2 list) {
        locales = list;
    }

    static void apply(Activity activity) {
        Configuration system = Resources.getSystem().getConfiguration();
        int night = k == 2 ? Configuration.UI_MODE_NIGHT_YES : k == 1 ? Configuration.UI_MODE_NIGHT_NO
                : system.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        LocaleList wanted = locales.a.a.isEmpty() ? system.getLocales() : locales.a.a;
        Resources resources = activity.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        if ((config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == night && config.getLocales().equals(wanted)) return;
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        config.setLocales(wanted);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        activity.getTheme().rebase();
    }
}
