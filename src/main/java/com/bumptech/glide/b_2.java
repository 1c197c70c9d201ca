package com.bumptech.glide;

import androidx.preference.Preference;

import app.settings.MessagesPreferenceFragment;
import app.util.LanguageHelper;

/**
 * One class for several small callbacks; kind picks the one and k is its owner. 4: the chosen
 * language (a LanguagePreferenceFragment's list) becomes the application locale, and the value is
 * stored (the host recreates on the change). 5: a MessagesPreferenceFragment's default-SMS request
 * came back. 11: holds a ConversationFragment.
 */
public final class b_2 implements g1.j, androidx.activity.result.a_2 {
    public final Object k;
    public final int kind;

    public b_2(Object k, int kind) {
        this.k = k;
        this.kind = kind;
    }

    @Override
    public boolean a(Preference preference, Object newValue) {
        LanguageHelper.applyCode((String) newValue);
        return true;
    }

    @Override
    public void b(Object result) {
        ((MessagesPreferenceFragment) k).updateDefaultSmsPreference();
    }
}
