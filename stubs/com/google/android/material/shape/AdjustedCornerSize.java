// Stands for material's AdjustedCornerSize: another size moved by an offset, never below 0.
package com.google.android.material.shape;

import android.graphics.RectF;

public class AdjustedCornerSize implements CornerSize {
    private final float offset;
    private final CornerSize other;

    public AdjustedCornerSize(float offset, CornerSize other) {
        this.offset = offset;
        this.other = other;
    }

    @Override
    public float getSize(RectF bounds) {
        return Math.max(0, other.getSize(bounds) + offset);
    }
}
