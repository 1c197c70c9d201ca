// Stands for androidx.core's DifferentialMotionFlingController target (fling, stop, scroll factor).
package scroll;

public interface ScrollController {
    boolean flingScroll(float velocity);

    float getScrollFactor();

    void stopScroll();
}
