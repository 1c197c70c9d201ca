// Stands for material's CornerSizeUnaryOperator.
package app.function;

public interface ShapeSizeOperator {
}
