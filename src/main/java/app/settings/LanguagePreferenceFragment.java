package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import g1.p_2;
import g1.v_2;

import java.util.ArrayList;

import org.valderel.smsecure.ApplicationPreferencesActivity;

public class LanguagePreferenceFragment extends p_2 {
    /**
     * Builds label and code lists in step, so index i of one always matches index i of the other.
     */
    public static a0.i_2 buildLanguageEntries(Context context) {
        String[] split;
        String[] stringArray = context.getResources().getStringArray(org.valderel.smsecure.R.array.language_items);
        ArrayList arrayList = new ArrayList(stringArray.length);
        ArrayList arrayList2 = new ArrayList(stringArray.length);
        for (String str : stringArray) {
            // Each item has the form "code|label".
            if (str != null && (split = str.split("\\|", 2)).length == 2) {
                // The split is on the first '|' only, so a label may itself contain '|'. Items
                // with no separator, or with an empty code or label after trimming, are skipped.
                String code = split[0].trim();
                String label = split[1].trim();
                if (!code.isEmpty() && !label.isEmpty()) {
                    arrayList2.add(code);
                    arrayList.add(label);
                }
            }
        }
        // If no item is valid, a single Default entry with code "zz" keeps both lists non-empty.
        if (arrayList.isEmpty()) {
            arrayList2.add("zz");
            arrayList.add(context.getString(org.valderel.smsecure.R.string.Default));
        }
        // Labels are passed before codes. g0 reads them back as k and l.
        return new a0.i_2(25, (CharSequence[]) arrayList.toArray(new CharSequence[0]), (CharSequence[]) arrayList2.toArray(new CharSequence[0]));
    }

    @Override // g1.p_2
    public final void g0(String str) {
        i0(org.valderel.smsecure.R.xml.preferences_appearance, str);
        ListPreference listPreference = (ListPreference) f0("pref_language");
        // Without a "pref_language" entry in this XML, the method stops before any entries are
        // built.
        if (listPreference == null) {
            return;
        }
        a0.i_2 entries = buildLanguageEntries(Y());
        // Labels go to I() and codes go to d0, in the same order.
        listPreference.I((CharSequence[]) entries.k);
        listPreference.d0 = (CharSequence[]) entries.l;
        listPreference.n = new com.bumptech.glide.b_2(this, 4);
    }

    @Override // androidx.fragment.app.y_2
    public final void N() {
        ApplicationPreferencesActivity applicationPreferencesActivity;
        this.N = true;
        h.n_2 activity = null;
        if (r() instanceof ApplicationPreferencesActivity) {
            applicationPreferencesActivity = (ApplicationPreferencesActivity) r();
        } else {
            applicationPreferencesActivity = null;
        }
        if (applicationPreferencesActivity != null) {
            activity = applicationPreferencesActivity;
        }
        if (activity != null) {
            h.b_2 actionBar = activity.w();
            if (actionBar != null) {
                actionBar.x(org.valderel.smsecure.R.string.preferences__appearance);
            }
        }
    }

    @Override // androidx.fragment.app.y_2
    public final void P() {
        SharedPreferences sharedPreferences = null;
        SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener;
        super.P();
        // Registers the host only when it implements the change listener. The lookup must match Q
        // so the same listener is removed there.
        if (r() instanceof SharedPreferences.OnSharedPreferenceChangeListener) {
            onSharedPreferenceChangeListener = (SharedPreferences.OnSharedPreferenceChangeListener) r();
        } else {
            onSharedPreferenceChangeListener = null;
        }
        if (onSharedPreferenceChangeListener != null) {
            Preference preference = this.h0.g;
            if (preference != null) {
                v_2 preferenceManager = preference.k;
                // If the root preference or its manager is missing, nothing is registered.
                if (preferenceManager != null) {
                    sharedPreferences = preferenceManager.b();
                }
                if (sharedPreferences != null) {
                    sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
                }
            }
        }
    }

    @Override // androidx.fragment.app.y_2
    public final void Q() {
        SharedPreferences sharedPreferences = null;
        SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener;
        if (r() instanceof SharedPreferences.OnSharedPreferenceChangeListener) {
            onSharedPreferenceChangeListener = (SharedPreferences.OnSharedPreferenceChangeListener) r();
        } else {
            onSharedPreferenceChangeListener = null;
        }
        if (onSharedPreferenceChangeListener != null) {
            Preference preference = this.h0.g;
            if (preference != null) {
                v_2 preferenceManager = preference.k;
                if (preferenceManager != null) {
                    sharedPreferences = preferenceManager.b();
                }
                if (sharedPreferences != null) {
                    sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
                }
            }
        }
        // Unregistering comes before super.Q(), the reverse of P, which registers after super.P().
        super.Q();
    }
}
