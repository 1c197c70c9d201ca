/*
 * A SwitchPreferenceCompat under the app's own class name; it adds no behaviour and passes its
 * construction straight to the parent.
 */
package org.valderel.smsecure.preferences.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.SwitchPreferenceCompat;

public class SMSecureSwitchPreferenceCompat extends SwitchPreferenceCompat {
    public SMSecureSwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
