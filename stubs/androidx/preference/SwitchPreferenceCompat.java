// Stand-in for androidx.preference.SwitchPreferenceCompat: a stored on/off value, toggled by a tap.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

public class SwitchPreferenceCompat extends Preference {
    /** Checked. */
    public boolean W;

    public SwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void G(boolean checked) {
        W = checked;
        persistBoolean(checked);
        notifyChanged();
    }

    @Override
    protected void onClick() {
        boolean checked = !W;
        if (a(checked)) G(checked);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getBoolean(index, false);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        G(restorePersistedValue ? getPersistedBoolean(W) : (Boolean) defaultValue);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        ViewGroup frame = view.findViewById(android.R.id.widget_frame);
        if (frame != null) {
            Switch toggle = new Switch(j);
            toggle.setChecked(W);
            toggle.setClickable(false);
            toggle.setFocusable(false);
            frame.removeAllViews();
            frame.addView(toggle);
            frame.setVisibility(View.VISIBLE);
        }
    }
}
