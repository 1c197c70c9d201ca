package org.valderel.smsecure.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The message field of the compose bar.
 */
public class ComposeText extends AppCompatEditText {
    public ComposeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
