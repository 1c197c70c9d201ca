// Stands for material's RelativeCornerSize: a fraction of the bounds' shorter side.
package app.shape;

import android.graphics.RectF;

public class RelativeShapeSize implements ShapeSize {
    private final float fraction;

    public RelativeShapeSize(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public float getSize(RectF bounds) {
        return fraction * Math.min(bounds.width(), bounds.height());
    }
}
