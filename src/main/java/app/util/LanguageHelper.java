package app.util;

import android.app.Activity;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import util.PreferenceHelper;

/**
 * Applies the language chosen in pref_language ("zz", the default, follows the system) as the
 * application locale.
 */
public final class LanguageHelper {
    public static void apply(Activity activity) {
        applyCode(PreferenceHelper.getString(activity, "pref_language", "zz"));
    }

    /** Makes the language with this code ("zz" follows the system) the application locale. */
    public static void applyCode(String code) {
        LocaleList locales = "zz".equals(code) ? LocaleList.getEmptyLocaleList() : LocaleList.forLanguageTags(code.replace('_', '-'));
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.wrap(locales));
    }
}
