// Stand-in for androidx.preference.Preference: an android.preference.Preference (row view, persistence) with androidx's callbacks.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Preference extends android.preference.Preference {
    /** Told of a new value; true lets it be stored. */
    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    /**
     * Unlike androidx, whose listener returns a boolean to consume the click, this one returns
     * nothing and onClick runs after it every time.
     */
    public interface OnPreferenceClickListener {
        void onPreferenceClick(Preference preference);
    }

    public Context mContext;
    public PreferenceManager mPreferenceManager;
    public OnPreferenceChangeListener mOnChangeListener;
    public OnPreferenceClickListener mOnClickListener;
    public CharSequence mTitle;
    public String mKey;
    /** A change takes effect when the adapter mListener resyncs. */
    public boolean mVisible = true;
    public PreferenceGroupAdapter mListener;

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
        mContext = context;
        mKey = getKey();
        mTitle = getTitle();
        setOnPreferenceClickListener(preference -> {
            if (mOnClickListener != null) mOnClickListener.onPreferenceClick(this);
            return false;
        });
    }

    void attach(PreferenceManager manager) {
        mPreferenceManager = manager;
        onAttachedToHierarchy(manager);
    }

    @Override
    public void setKey(String key) {
        super.setKey(key);
        mKey = key;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mTitle = title;
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        mOnChangeListener = listener;
    }

    /** Calls the change callback; true lets the new value be stored. */
    @Override
    public boolean callChangeListener(Object newValue) {
        return mOnChangeListener == null || mOnChangeListener.onPreferenceChange(this, newValue);
    }

    @Override
    public void notifyChanged() {
        super.notifyChanged();
        if (mListener != null) mListener.notifyDataSetChanged();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        onBindViewHolder(new PreferenceViewHolder(view));
    }

    public void onBindViewHolder(PreferenceViewHolder holder) {
    }
}
