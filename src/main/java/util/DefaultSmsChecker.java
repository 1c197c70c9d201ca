/*
 * Reports whether this app is the default SMS app; a null answer from the system compares unequal
 * and so gives false.
 */
package util;

import android.content.Context;
import android.provider.Telephony;

public final class DefaultSmsChecker {
    private DefaultSmsChecker() {
    }

    public static boolean isDefaultSmsApp(Context context) {
        return context.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(context));
    }
}
