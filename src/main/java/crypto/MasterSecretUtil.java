package crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.cipher.MasterCipher;
import app.security.DecryptionException;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.valderel.smsecure.crypto.MasterSecret;

/**
 * Keeps the master secret in the SecureSMS-Preferences file, encrypted under keys derived from
 * the passphrase (PBKDF2 with a fresh salt each time it is stored).
 */
public final class MasterSecretUtil {
    private static final String PREFERENCES_NAME = "SecureSMS-Preferences";
    private static final int ITERATIONS = 1000;

    private MasterSecretUtil() {
    }

    /** Stores the secret encrypted under the new passphrase, replacing the previous copy. */
    public static void changeMasterSecretPassphrase(Context context, MasterSecret masterSecret, String newPassphrase) {
        store(context, masterSecret, newPassphrase).putBoolean("passphrase_initialized", true).commit();
    }

    /** A new random secret, stored under "unencrypted"; no passphrase counts as set. */
    public static MasterSecret generateMasterSecret(Context context) {
        byte[] bytes = new byte[36];
        new SecureRandom().nextBytes(bytes);
        MasterSecret masterSecret = MasterSecret.fromBytes(bytes);
        store(context, masterSecret, "unencrypted").commit();
        return masterSecret;
    }

    public static boolean isMasterSecretStored(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, 0).contains("master_secret");
    }

    private static SharedPreferences.Editor store(Context context, MasterSecret masterSecret, String passphrase) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        byte[] encrypted = new MasterCipher(passphraseSecret(passphrase, salt)).encrypt(masterSecret.getEncoded());
        return context.getSharedPreferences(PREFERENCES_NAME, 0).edit()
                .putString("encryption_salt", Base64.encodeToString(salt, Base64.NO_WRAP))
                .putString("master_secret", Base64.encodeToString(encrypted, Base64.NO_WRAP));
    }

    /** The stored secret; a wrong passphrase fails the MAC check. */
    public static MasterSecret getMasterSecret(Context context, String passphrase) throws DecryptionException {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, 0);
        byte[] salt = Base64.decode(preferences.getString("encryption_salt", ""), Base64.NO_WRAP);
        byte[] encrypted = Base64.decode(preferences.getString("master_secret", ""), Base64.NO_WRAP);
        return MasterSecret.fromBytes(new MasterCipher(passphraseSecret(passphrase, salt)).decrypt(encrypted));
    }

    private static MasterSecret passphraseSecret(String passphrase, byte[] salt) {
        try {
            return MasterSecret.fromBytes(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(passphrase.toCharArray(), salt, ITERATIONS, 36 * 8)).getEncoded());
        } catch (GeneralSecurityException e) {
            throw new AssertionError(e);
        }
    }
}
