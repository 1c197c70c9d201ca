package util;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.Collections;
import java.util.List;

public final class SubscriptionUtil {
    private SubscriptionUtil() {
    }

    /** The active SIM subscriptions; empty (never null) when there are none or the phone state may not be read. */
    public static List<SubscriptionInfo> getActiveSubscriptions(Context context) {
        try {
            List<SubscriptionInfo> list = context.getSystemService(SubscriptionManager.class).getActiveSubscriptionInfoList();
            return list != null ? list : Collections.emptyList();
        } catch (SecurityException e) {
            return Collections.emptyList();
        }
    }
}
