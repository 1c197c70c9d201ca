// Stands for material's CornerSize: a size worked out from the shape's bounds.
package app.shape;

import android.graphics.RectF;

public interface ShapeSize {
    float getSize(RectF bounds);
}
