/*
 * An EditTextPreference under the app's own class name; it adds no behaviour and only passes
 * construction to the parent.
 */
package org.valderel.smsecure.preferences.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

public class SMSecureEditTextPreference extends EditTextPreference {
    public SMSecureEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
