// Stand-in for the colour picker's ColorPickerDialog.Params.Builder.
package t5;

import android.content.Context;
import android.graphics.Color;

import com.takisoft.colorpicker.ColorPickerDialog$Params;

import java.util.Arrays;
import java.util.Comparator;

public class a_2 {
    /** Colours, their descriptions, the selected colour, columns, sort by hue, swatch size. */
    public int[] a;
    public CharSequence[] b;
    public int c;
    public int d;
    public boolean e;
    public int f;

    public a_2(Context context) {
    }

    /** The params; with e, colours (and their descriptions) in order of hue, saturation, value. */
    public ColorPickerDialog$Params a() {
        Integer[] order = new Integer[a.length];
        for (int i = 0; i < order.length; i++) order[i] = i;
        if (e) Arrays.sort(order, Comparator.comparingDouble(i -> hsv(a[(int) i])));
        int[] colors = new int[a.length];
        CharSequence[] descriptions = b == null ? null : new CharSequence[a.length];
        for (int i = 0; i < order.length; i++) {
            colors[i] = a[order[i]];
            if (descriptions != null) descriptions[i] = b[order[i]];
        }
        return new ColorPickerDialog$Params(colors, descriptions, c, d, f);
    }

    private static double hsv(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[0] * 1e6 + hsv[1] * 1e3 + hsv[2];
    }
}
