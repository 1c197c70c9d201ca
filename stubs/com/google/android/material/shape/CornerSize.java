// Stands for material's CornerSize: a size worked out from the shape's bounds.
package com.google.android.material.shape;

import android.graphics.RectF;

public interface CornerSize {
    float getSize(RectF bounds);
}
