// Stand-in for androidx.preference.ListPreference: a string chosen from a list dialog.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class ListPreference extends DialogPreference {
    public CharSequence[] entries;
    /** Entry values, stored as the chosen value. */
    public CharSequence[] d0;
    public String value;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.entries, android.R.attr.entryValues});
        entries = a.getTextArray(0);
        d0 = a.getTextArray(1);
        a.recycle();
    }

    public void I(CharSequence[] entries) {
        this.entries = entries;
    }

    public void setValue(String value) {
        this.value = value;
        persistString(value);
        notifyChanged();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        setValue(restorePersistedValue ? getPersistedString(value) : (String) defaultValue);
    }

    @Override
    public void showDialog() {
        c7.d0_2 builder = new c7.d0_2(j);
        builder.l.title = dialogTitle();
        builder.l.n = entries;
        builder.l.p = (dialog, which) -> {
            String chosen = d0[which].toString();
            if (a(chosen)) setValue(chosen);
        };
        builder.e(android.R.string.cancel, null);
        builder.j();
    }
}
