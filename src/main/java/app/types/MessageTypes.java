package app.types;

/**
 * Tests on a message's type bits. The low five bits are the base type; the rows this app writes
 * are outgoing (base type 22). Bit 0x400000 marks the end-session message (PlainSms rows carry it);
 * 0x20000000 a legacy-protocol body; 0x40000000 a body whose decryption is still running.
 */
public final class MessageTypes {
    private MessageTypes() {
    }

    public static boolean isOutgoing(long type) {
        return (type & 31) >= 21;
    }

    public static boolean isEndSession(long type) {
        return (type & 0x400000) != 0;
    }

    public static boolean isLegacyType(long type) {
        return (type & 0x20000000) != 0;
    }

    public static boolean isDecryptInProgress(long type) {
        return (type & 0x40000000) != 0;
    }
}
