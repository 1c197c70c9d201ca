/*
 * Reads title, summary, hint, mask settings, maximum lines and enabled state from XML attributes
 * into a PreferenceAttributes. Any value the XML does not supply keeps the holder's default.
 */
package app.colorpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.ui.PreferenceStyleable;

public final class PreferenceAttributeReader {

    private PreferenceAttributeReader() {}

    public static PreferenceAttributes readAttributes(
            Context context,
            AttributeSet attrs) {

        PreferenceAttributes attrsHolder = new PreferenceAttributes();

        // With no attribute set, the holder is returned with all of its field defaults untouched.
        if (attrs == null) {
            return attrsHolder;
        }

        TypedArray array =
                context.obtainStyledAttributes(attrs, PreferenceStyleable.ATTRS);

        try {

            // Each index is a position in PreferenceStyleable.ATTRS, so these numbers must follow
            // that array's order.
            attrsHolder.title = array.getText(1);
            attrsHolder.summary = array.getText(4);
            attrsHolder.hint = array.getText(3);

            attrsHolder.masked =
                    array.getBoolean(5, false);

            // An absent mask keeps the default bullet string instead of being set to null.
            CharSequence mask = array.getText(6);
            if (mask != null) {
                attrsHolder.mask = mask;
            }

            // Clamped to at least one line, so an XML value of 0 or -3 becomes 1.
            attrsHolder.maxLines =
                    Math.max(1, array.getInt(2, 1));

            attrsHolder.enabled =
                    array.getBoolean(0, true);

        } finally {
            // Recycling in finally returns the TypedArray even when one of the reads throws.
            array.recycle();
        }

        return attrsHolder;
    }
}
