// Stands for material's ShapeAppearanceModel: its operator on corner sizes.
package com.google.android.material.shape;

public class ShapeAppearanceModel {
    /** Works out one corner size from another. */
    public interface CornerSizeUnaryOperator {
        CornerSize apply(CornerSize cornerSize);
    }
}
