package app.bytes;

public final class ByteArrays {
    private ByteArrays() {
    }

    /** Splits input into its first firstLength bytes and the secondLength bytes after them. */
    public static byte[][] split(int firstLength, byte[] input, int secondLength) {
        byte[][] parts = {new byte[firstLength], new byte[secondLength]};
        System.arraycopy(input, 0, parts[0], 0, firstLength);
        System.arraycopy(input, firstLength, parts[1], 0, secondLength);
        return parts;
    }
}
