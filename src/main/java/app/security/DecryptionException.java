package app.security;

/**
 * A body could not be decrypted: its MAC did not match or it was malformed.
 */
public class DecryptionException extends Exception {
    public DecryptionException(String message) {
        super(message);
    }

    public DecryptionException(Throwable cause) {
        super(cause);
    }
}
