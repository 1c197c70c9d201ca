package app.security;

/** A key's bytes do not make a key. */
public class KeyFormatException extends Exception {
    public KeyFormatException(String message) {
        super(message);
    }
}
