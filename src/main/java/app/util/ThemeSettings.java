package app.util;

import android.content.Context;
import android.content.res.Configuration;

/** The night mode an activity was created with, and whether its theme is the dark one. */
public final class ThemeSettings {
    public int nightMode;

    public static boolean isDarkTheme(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
