// Stand-in for androidx.preference.DialogPreference: a tap goes to the fragment's onDisplayPreferenceDialog.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class DialogPreference extends Preference {
    /** Dialog title (android:dialogTitle). */
    public CharSequence mDialogTitle;

    public DialogPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.dialogTitle}, defStyleAttr, defStyleRes);
        mDialogTitle = a.getText(0);
        a.recycle();
    }

    public DialogPreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.dialogPreferenceStyle, 0);
    }

    @Override
    protected void onClick() {
        if (mPreferenceManager != null && mPreferenceManager.fragment != null) mPreferenceManager.fragment.onDisplayPreferenceDialog(this);
    }

    /** The standard dialog of this preference (none here; subclasses show theirs). */
    public void showDialog() {
    }

    public CharSequence dialogTitle() {
        return mDialogTitle != null ? mDialogTitle : mTitle;
    }
}
