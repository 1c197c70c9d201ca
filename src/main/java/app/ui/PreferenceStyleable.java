package app.ui;

import org.valderel.smsecure.R;

/** The attributes PreferenceAttributeReader reads, by index; ascending ids (declaration order in attrs_settings.xml). */
public final class PreferenceStyleable {
    public static final int[] ATTRS = {
        R.attr.pref_enabled, R.attr.pref_title, R.attr.pref_maxLines, R.attr.pref_hint,
        R.attr.pref_summary, R.attr.pref_masked, R.attr.pref_mask
    };

    private PreferenceStyleable() {
    }
}
