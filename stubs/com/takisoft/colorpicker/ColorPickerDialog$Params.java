// Stand-in for com.takisoft.colorpicker.ColorPickerDialog.Params: what the colour dialog shows.
package com.takisoft.colorpicker;

public class ColorPickerDialog$Params {
    public final int[] colors;
    public final CharSequence[] descriptions;
    public final int selected;
    public final int columns;
    /** Swatch size: 2 small, else large. */
    public final int size;

    public ColorPickerDialog$Params(int[] colors, CharSequence[] descriptions, int selected, int columns, int size) {
        this.colors = colors;
        this.descriptions = descriptions;
        this.selected = selected;
        this.columns = columns;
        this.size = size;
    }
}
