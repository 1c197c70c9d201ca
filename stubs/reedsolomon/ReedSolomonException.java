// Stands for zxing's ReedSolomonException: a codeword could not be corrected.
package reedsolomon;

public class ReedSolomonException extends Exception {
    public ReedSolomonException(String message) {
        super(message);
    }
}
