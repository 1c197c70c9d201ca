// Stands for androidx.core's DifferentialMotionFlingTarget (fling, stop, scroll factor).
package androidx.core.view;

public interface DifferentialMotionFlingTarget {
    boolean startDifferentialMotionFling(float velocity);

    float getScaledScrollFactor();

    void stopDifferentialMotionFling();
}
