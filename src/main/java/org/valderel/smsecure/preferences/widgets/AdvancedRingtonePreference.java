package org.valderel.smsecure.preferences.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The notification sound row: a RingtonePreference whose dialog the notifications screen opens. */
public class AdvancedRingtonePreference extends RingtonePreference {
   public AdvancedRingtonePreference(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
   }
}
