/*
 * Collects a multi-part message's byte arrays in fixed slots, stamped with the creation time.
 * toString reports the slot count, that time, whether an hour has passed and whether every slot is
 * filled.
 */
package sms;

import java.util.Arrays;
import java.util.Locale;

public final class MessageParts {

    public final long          createdAt;
    public final byte[][]      parts;

    public MessageParts(int totalParts) {
        this.parts = new byte[totalParts][];
        this.createdAt = System.currentTimeMillis();
    }

    @Override
    public final String toString() {
        final Locale locale = Locale.ROOT;
        final int T = parts.length;
        final long t = System.currentTimeMillis();


        final boolean expired = t - createdAt >= 60 * 60 * 1000L;
        final boolean complete = !Arrays.asList(parts).contains(null);
        return "[Size: " + T + ", Initialized: " + createdAt + ", Expired: " + expired + ", Complete: " + complete + "]";
    }
}
