/*
 * Mutable holder for preference display attributes, with defaults for when XML leaves values out.
 */
package app.colorpicker;

public final class PreferenceAttributes {
    public CharSequence title;
    public CharSequence summary;
    public CharSequence hint;
    public CharSequence mask = "\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022";
    public boolean masked;
    public boolean enabled = true;
    public int maxLines = 1;
}
