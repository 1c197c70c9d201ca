/*
 * Authenticated encryption of byte arrays under one MasterSecret's encryption key and MAC key.
 * encrypt builds its result in a single array: the IV starts it, the ciphertext follows, and mac
 * then fills the tail over everything before it. decrypt checks that tail before the cipher runs,
 * so altered data fails with DecryptionException before any padding check.
 */
package app.cipher;

import app.security.DecryptionException;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;

import org.valderel.smsecure.crypto.MasterSecret;

/**
 * Encrypts under a MasterSecret: AES/CBC with a random IV, then an HmacSHA1 MAC over IV and
 * ciphertext. Layout: iv (16) | ciphertext | mac (20).
 */
public final class MasterCipher {
    private static final int IV_LENGTH = 16;
    private static final int MAC_LENGTH = 20;

    private final MasterSecret masterSecret;

    public MasterCipher(MasterSecret masterSecret) {
        this.masterSecret = masterSecret;
    }

    public byte[] encrypt(byte[] plaintext) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, masterSecret.encryptionKey, new IvParameterSpec(iv));
            byte[] ciphertext = cipher.doFinal(plaintext);
            // copyOf puts the IV at the start and sizes the array for all three parts; for
            // example, a 5-byte plaintext pads to one 16-byte block, giving 16 + 16 + 20 = 52
            // bytes.
            byte[] out = Arrays.copyOf(iv, IV_LENGTH + ciphertext.length + MAC_LENGTH);
            System.arraycopy(ciphertext, 0, out, IV_LENGTH, ciphertext.length);
            // The MAC span ends where the MAC slot begins, so the MAC never covers its own bytes.
            System.arraycopy(mac(out, IV_LENGTH + ciphertext.length), 0, out, IV_LENGTH + ciphertext.length, MAC_LENGTH);
            return out;
        } catch (GeneralSecurityException e) {
            // Failures are rethrown unchecked, so callers of encrypt need no checked-exception
            // handling.
            throw new AssertionError(e);
        }
    }

    public byte[] decrypt(byte[] data) throws DecryptionException {
        if (data.length < IV_LENGTH + MAC_LENGTH) throw new DecryptionException("Message too short");
        int end = data.length - MAC_LENGTH;
        // isEqual compares the whole arrays instead of stopping at the first differing byte.
        if (!MessageDigest.isEqual(mac(data, end), Arrays.copyOfRange(data, end, data.length))) {
            throw new DecryptionException("Bad MAC");
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, masterSecret.encryptionKey, new IvParameterSpec(data, 0, IV_LENGTH));
            // Only the bytes between IV and MAC are decrypted; for a 52-byte input that is offset
            // 16 and length 52 - 20 - 16 = 16.
            return cipher.doFinal(data, IV_LENGTH, end - IV_LENGTH);
        } catch (GeneralSecurityException e) {
            // Padding or key errors reach callers as the same DecryptionException as a bad MAC.
            throw new DecryptionException(e);
        }
    }

    /**
     * encrypt passes the end of the ciphertext and decrypt passes the start of the received MAC,
     * so both sides cover the same span.
     */
    private byte[] mac(byte[] data, int length) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(masterSecret.macKey);
            mac.update(data, 0, length);
            return mac.doFinal();
        } catch (GeneralSecurityException e) {
            throw new AssertionError(e);
        }
    }
}
