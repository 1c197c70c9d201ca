package org.valderel.smsecure.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The conversation screen's root, which brings up the soft keyboard for its field.
 */
public class InputAwareLayout extends LinearLayout {
    public InputAwareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showSoftkey(EditText field) {
        field.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(field, 0);
    }
}
