// Stand-in for com.takisoft.colorpicker.ColorPickerDialog: a grid of colour swatches; a tap reports the colour.
package t5;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import com.takisoft.colorpicker.ColorPickerDialog$Params;

public class b_2 extends h.k_2 {
    public b_2(Context context, h_2 listener, ColorPickerDialog$Params params) {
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
            view.setOnClickListener(v -> listener.d(color));
            grid.addView(view, side, side);
        }
        setView(grid);
    }
}
