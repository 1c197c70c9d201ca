package input;

import android.text.InputType;
import android.widget.EditText;

import androidx.preference.EditTextPreference;

/** Sets up a preference's text field; kind 7 takes whole numbers only. */
public final class EditTextBindListener implements EditTextPreference.OnBindEditTextListener {
    public final int kind;

    public EditTextBindListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onBindEditText(EditText editText) {
        if (kind == 7) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }
}
