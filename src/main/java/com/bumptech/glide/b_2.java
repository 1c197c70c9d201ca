package com.bumptech.glide;

import android.os.LocaleList;

import androidx.preference.Preference;

import app.settings.MessagesPreferenceFragment;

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
        String code = (String) newValue;
        h.q_2.setApplicationLocales(new k0.e_2("zz".equals(code) ? LocaleList.getEmptyLocaleList() : LocaleList.forLanguageTags(code.replace('_', '-'))));
        return true;
    }

    @Override
    public void b(Object result) {
        ((MessagesPreferenceFragment) k).updateDefaultSmsPreference();
    }
}
