// Stands for material's MaterialShapeDrawable: the shared paint and the stroke inset (half the stroke width).
package com.google.android.material.shape;

import android.graphics.Paint;

public class MaterialShapeDrawable {
    public static final Paint SHARED_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float strokeWidth;

    public float getOffset() {
        return strokeWidth / 2;
    }
}
