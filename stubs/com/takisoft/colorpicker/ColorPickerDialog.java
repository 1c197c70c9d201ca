// Stand-in for com.takisoft.colorpicker.ColorPickerDialog: a grid of colour swatches; a tap reports the colour.
package com.takisoft.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;
import java.util.Comparator;

public class ColorPickerDialog extends AlertDialog {
    public ColorPickerDialog(Context context, OnColorSelectedListener listener, Params params) {
        super(context, 0);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(params.columns > 0 ? params.columns : 4);
        int side = (int) ((params.size == 2 ? 32 : 48) * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < params.colors.length; i++) {
            int color = params.colors[i];
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            swatch.setColor(color);
            if (color == params.selected) swatch.setStroke(side / 12, Color.GRAY);
            View view = new View(context);
            view.setBackground(swatch);
            view.setSelected(color == params.selected);
            if (params.descriptions != null) view.setContentDescription(params.descriptions[i]);
            view.setOnClickListener(v -> listener.onColorSelected(color));
            grid.addView(view, side, side);
        }
        setView(grid);
    }

    /** What the colour dialog shows. */
    public static class Params {
        public final int[] colors;
        public final CharSequence[] descriptions;
        public final int selected;
        public final int columns;
        /** Swatch size: 2 small, else large. */
        public final int size;

        public Params(int[] colors, CharSequence[] descriptions, int selected, int columns, int size) {
            this.colors = colors;
            this.descriptions = descriptions;
            this.selected = selected;
            this.columns = columns;
            this.size = size;
        }

        public static class Builder {
            public int[] colors;
            public CharSequence[] colorDescriptions;
            public int selectedColor;
            public int columns;
            public boolean sortColors;
            public int size;

            public Builder(Context context) {
            }

            /** The params; with sortColors, colours (and their descriptions) in order of hue, saturation, value. */
            public Params build() {
                Integer[] order = new Integer[colors.length];
                for (int i = 0; i < order.length; i++) order[i] = i;
                if (sortColors) Arrays.sort(order, Comparator.comparingDouble(i -> hsv(colors[(int) i])));
                int[] sorted = new int[colors.length];
                CharSequence[] descriptions = colorDescriptions == null ? null : new CharSequence[colors.length];
                for (int i = 0; i < order.length; i++) {
                    sorted[i] = colors[order[i]];
                    if (descriptions != null) descriptions[i] = colorDescriptions[order[i]];
                }
                return new Params(sorted, descriptions, selectedColor, columns, size);
            }

            private static double hsv(int color) {
                float[] hsv = new float[3];
                Color.colorToHSV(color, hsv);
                return hsv[0] * 1e6 + hsv[1] * 1e3 + hsv[2];
            }
        }
    }
}
