/*
 * Its static initializer sets the constant fields. Along the way it builds a DurationValue and
 * forces ThreadLocalHolder to initialize. The class itself is abstract and Comparable.
 */
package app.util.concurrent;

public abstract class DurationLimits implements Comparable {
    public static final int zero;
    public static final long sentinel;
    public static final long maxValue;

    static {
        zero = 0;
        new DurationValue(0);
        // Reading the field forces ThreadLocalHolder to initialize.
        int holderZero = ThreadLocalHolder.zero;
        maxValue = Long.MAX_VALUE;
        sentinel = -9223372036854775805L;
    }
}
