// Stands for material's AdjustedCornerSize: another size moved by an offset, never below 0.
package app.shape;

import android.graphics.RectF;

public class OffsetShapeSize implements ShapeSize {
    private final float offset;
    private final ShapeSize other;

    public OffsetShapeSize(float offset, ShapeSize other) {
        this.offset = offset;
        this.other = other;
    }

    @Override
    public float getSize(RectF bounds) {
        return Math.max(0, other.getSize(bounds) + offset);
    }
}
