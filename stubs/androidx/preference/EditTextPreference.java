// Stand-in for androidx.preference.EditTextPreference: a string edited in a text dialog.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextPreference extends DialogPreference {
    /** Sets up the dialog's text field. */
    public interface OnBindEditTextListener {
        void onBindEditText(EditText editText);
    }

    public OnBindEditTextListener f0;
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
        createDialog(j).show();
    }

    /** The text dialog: OK stores the entered text when the change listener accepts it. */
    public h.k_2 createDialog(Context context) {
        c7.d0_2 builder = new c7.d0_2(context);
        EditText editText = new EditText(context);
        editText.setText(text);
        if (f0 != null) f0.onBindEditText(editText);
        builder.l.title = dialogTitle();
        builder.l.q = editText;
        builder.g(android.R.string.ok, (dialog, which) -> {
            String entered = editText.getText().toString();
            if (a(entered)) setText(entered);
        });
        builder.e(android.R.string.cancel, null);
        return builder.create();
    }
}
