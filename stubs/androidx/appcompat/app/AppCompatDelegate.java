// Stand-in for AppCompatDelegate's statics: the app's night mode (-1 follow system, 1 no, 2 yes) and locales.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public final class AppCompatDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
    public static final int MODE_NIGHT_UNSPECIFIED = -100;
    /** The window feature of the action bar's panel (Window.FEATURE_ACTION_BAR + 100). */
    public static final int FEATURE_SUPPORT_ACTION_BAR = 108;
    private static int sDefaultNightMode = MODE_NIGHT_UNSPECIFIED;
    private static LocaleListCompat locales = LocaleListCompat.wrap(LocaleList.getEmptyLocaleList());

    private AppCompatDelegate() {
    }

    public static int getDefaultNightMode() {
        return sDefaultNightMode;
    }

    /** Sets the night mode; each AppCompatActivity applies it when created. */
    public static void setDefaultNightMode(int mode) {
        // This stub only stores the mode. Androidx also ignores unknown modes and applies a change
        // to running activities.
        sDefaultNightMode = mode;
    }

    /** The application locales; empty follows the system. */
    public static LocaleListCompat getApplicationLocales() {
        return locales;
    }

    public static void setApplicationLocales(LocaleListCompat list) {
        // Only stored here; androidx also applies the list to running activities.
        locales = list;
    }

    static void apply(Activity activity) {
        Configuration system = Resources.getSystem().getConfiguration();
        int night = sDefaultNightMode == MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES : sDefaultNightMode == MODE_NIGHT_NO ? Configuration.UI_MODE_NIGHT_NO
                : system.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        LocaleList wanted = locales.isEmpty() ? system.getLocales() : locales.unwrap();
        Resources resources = activity.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        if ((config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == night && config.getLocales().equals(wanted)) return;
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        config.setLocales(wanted);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        activity.getTheme().rebase();
    }
}
