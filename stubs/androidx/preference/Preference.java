// Stand-in for androidx.preference.Preference: an android.preference.Preference (row view, persistence) with R8 names.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Preference extends android.preference.Preference {
    public Context j;
    public g1.v_2 k;
    /** Change and click callbacks. */
    public g1.j n;
    public g1.k_2 o;
    public CharSequence q;
    public String u;
    /** Visible; a change takes effect when the adapter P resyncs. */
    public boolean F = true;
    public g1.r_2 P;

    public Preference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public Preference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        j = context;
        u = getKey();
        q = getTitle();
        setOnPreferenceClickListener(preference -> {
            if (o != null) o.g(this);
            return false;
        });
    }

    void attach(g1.v_2 manager) {
        k = manager;
        onAttachedToHierarchy(manager);
    }

    @Override
    public void setKey(String key) {
        super.setKey(key);
        u = key;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        q = title;
    }

    public void A(g1.j listener) {
        n = listener;
    }

    public void B(CharSequence summary) {
        setSummary(summary);
    }

    public void C(CharSequence title) {
        setTitle(title);
    }

    public void y(boolean enabled) {
        setEnabled(enabled);
    }

    public boolean i() {
        return isEnabled();
    }

    /** Calls the change callback; true lets the new value be stored. */
    public boolean a(Object newValue) {
        return n == null || n.a(this, newValue);
    }

    public void j() {
        notifyChanged();
    }

    @Override
    protected void notifyChanged() {
        super.notifyChanged();
        if (P != null) P.notifyDataSetChanged();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        onBindViewHolder(new PreferenceViewHolder(view));
    }

    public void onBindViewHolder(PreferenceViewHolder holder) {
    }
}
