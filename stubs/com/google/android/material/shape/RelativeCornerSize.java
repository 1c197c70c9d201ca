// Stands for material's RelativeCornerSize: a fraction of the bounds' shorter side.
package com.google.android.material.shape;

import android.graphics.RectF;

public class RelativeCornerSize implements CornerSize {
    private final float fraction;

    public RelativeCornerSize(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public float getSize(RectF bounds) {
        return fraction * Math.min(bounds.width(), bounds.height());
    }
}
