// Stand-in for the colour picker's OnColorSelectedListener.
package com.takisoft.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
