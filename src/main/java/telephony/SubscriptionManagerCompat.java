/*
 * Exposes getActiveSubscriptionInfoList under the SubscriptionManager name and forwards it to
 * SubscriptionUtil. The list is empty instead of null when there are no SIMs or the phone state
 * may not be read.
 */
package telephony;

import android.content.Context;
import android.telephony.SubscriptionInfo;

import java.util.List;

import util.SubscriptionUtil;

/** The active SIM list under its other name; SubscriptionUtil does the work. */
public final class SubscriptionManagerCompat {
    private final Context context;

    private SubscriptionManagerCompat(Context context) {
        this.context = context;
    }

    public static SubscriptionManagerCompat from(Context context) {
        return new SubscriptionManagerCompat(context);
    }

    public List<SubscriptionInfo> getActiveSubscriptionInfoList() {
        return SubscriptionUtil.getActiveSubscriptions(context);
    }
}
