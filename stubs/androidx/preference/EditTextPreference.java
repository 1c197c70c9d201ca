// Stand-in for androidx.preference.EditTextPreference: a string edited in a text dialog.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

public class EditTextPreference extends DialogPreference {
    /** Sets up the dialog's text field. */
    public interface OnBindEditTextListener {
        void onBindEditText(EditText editText);
    }

    public OnBindEditTextListener mOnBindEditTextListener;
    public String text;

    public EditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextPreferenceStyle, 0);
    }

    public void setText(String text) {
        this.text = text;
        persistString(text);
        notifyChanged();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        setText(restorePersistedValue ? getPersistedString(text) : (String) defaultValue);
    }

    @Override
    public void showDialog() {
        // The dialog is built and shown here directly rather than through a dialog fragment as in
        // androidx.
        createDialog(mContext).show();
    }

    /** The text dialog: OK stores the entered text when the change listener accepts it. */
    public AlertDialog createDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        EditText editText = new EditText(context);
        editText.setText(text);
        if (mOnBindEditTextListener != null) mOnBindEditTextListener.onBindEditText(editText);
        builder.P.mTitle = dialogTitle();
        builder.P.mView = editText;
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            String entered = editText.getText().toString();
            if (callChangeListener(entered)) setText(entered);
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }
}
