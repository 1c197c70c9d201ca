// Stand-in for androidx.preference.SwitchPreferenceCompat: a stored on/off value, toggled by a tap.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

public class SwitchPreferenceCompat extends Preference {
    public boolean mChecked;

    public SwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        persistBoolean(checked);
        notifyChanged();
    }

    @Override
    protected void onClick() {
        boolean checked = !mChecked;
        if (callChangeListener(checked)) setChecked(checked);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getBoolean(index, false);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        setChecked(restorePersistedValue ? getPersistedBoolean(mChecked) : (Boolean) defaultValue);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        ViewGroup frame = view.findViewById(android.R.id.widget_frame);
        if (frame != null) {
            // A platform Switch is made on each bind and put in the widget frame rather than
            // inflated from a widget layout as in androidx.
            Switch toggle = new Switch(mContext);
            toggle.setChecked(mChecked);
            toggle.setClickable(false);
            toggle.setFocusable(false);
            frame.removeAllViews();
            frame.addView(toggle);
            frame.setVisibility(View.VISIBLE);
        }
    }
}
