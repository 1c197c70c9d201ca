package app.common;

import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;

import app.settings.MessagesPreferenceFragment;
import app.util.LanguageHelper;

/**
 * One class for several small callbacks; kind picks the one and owner is its fragment. 4: the
 * chosen language (a LanguagePreferenceFragment's list) becomes the application locale, and the
 * value is stored (the host recreates on the change). 5: a MessagesPreferenceFragment's
 * default-SMS request came back. 11: holds a ConversationFragment.
 */
public final class OwnerCallback implements Preference.OnPreferenceChangeListener, ActivityResultCallback {
    public final Object owner;
    public final int kind;

    public OwnerCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        LanguageHelper.applyCode((String) newValue);
        return true;
    }

    @Override
    public void onActivityResult(Object result) {
        ((MessagesPreferenceFragment) owner).updateDefaultSmsPreference();
    }
}
