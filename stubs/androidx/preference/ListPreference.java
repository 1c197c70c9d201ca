// Stand-in for androidx.preference.ListPreference: a string chosen from a list dialog.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.app.AlertDialog;

public class ListPreference extends DialogPreference {
    public CharSequence[] mEntries;
    /** Stored as the chosen value. */
    public CharSequence[] mEntryValues;
    public String mValue;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.entries, android.R.attr.entryValues});
        mEntries = a.getTextArray(0);
        mEntryValues = a.getTextArray(1);
        a.recycle();
    }

    public void setEntries(CharSequence[] entries) {
        this.mEntries = entries;
    }

    public void setValue(String value) {
        this.mValue = value;
        persistString(value);
        notifyChanged();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        setValue(restorePersistedValue ? getPersistedString(mValue) : (String) defaultValue);
    }

    @Override
    public void showDialog() {
        // The tapped row's index picks from mEntryValues, so both arrays must line up; androidx
        // shows this list through a dialog fragment.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.P.mTitle = dialogTitle();
        builder.P.mItems = mEntries;
        builder.P.mOnClickListener = (dialog, which) -> {
            String chosen = mEntryValues[which].toString();
            if (callChangeListener(chosen)) setValue(chosen);
        };
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }
}
