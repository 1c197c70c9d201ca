/*
 * Converts a duration between the TimeUnits held by two wrappers, after passing both unit
 * arguments to h_2.e.
 */
package app.util.concurrent;

import l6.h_2;

public class TimeConverter {
    public static final long convert(long sourceDuration, TimeUnitWrapper sourceUnit, TimeUnitWrapper targetUnit) {
        h_2.e(sourceUnit, "sourceUnit");
        h_2.e(targetUnit, "targetUnit");
        // TimeUnit.convert truncates toward zero, so 1500 milliseconds become 1 second. On
        // overflow it saturates at Long.MIN_VALUE or Long.MAX_VALUE.
        return targetUnit.timeUnit.convert(sourceDuration, sourceUnit.timeUnit);
    }
}
