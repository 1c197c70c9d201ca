package app.bytes;

public final class Conversions {
    private Conversions() {
    }

    /** The four bytes of value, most significant first. */
    public static byte[] intToByteArray(int value) {
        return new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
