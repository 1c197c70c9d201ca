/*
 * Checks MasterCipher and MasterSecretUtil under Robolectric. It covers an encrypt-then-decrypt
 * round trip and the rejection of altered, short or wrongly keyed input. It also checks that
 * changing the passphrase re-locks the same keys under the new passphrase only.
 */
package app.cipher;

import static org.junit.Assert.*;

import android.content.Context;

import app.security.DecryptionException;

import crypto.MasterSecretUtil;

import java.nio.charset.StandardCharsets;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valderel.smsecure.crypto.MasterSecret;

@RunWith(RobolectricTestRunner.class)
public class MasterCipherTest {
    /**
     * Builds a secret from a 16-byte AES key and a 20-byte HMAC-SHA1 key that are zero except for
     * the first byte, so different seeds give different key pairs.
     */
    static MasterSecret secret(int seed) {
        byte[] aes = new byte[16];
        byte[] mac = new byte[20];
        aes[0] = (byte) seed;
        mac[0] = (byte) seed;
        return new MasterSecret(new SecretKeySpec(aes, "AES"), new SecretKeySpec(mac, "HmacSHA1"));
    }

    @Test
    public void roundTripAndTamperedOrShortInputFails() throws Exception {
        MasterCipher cipher = new MasterCipher(secret(1));
        byte[] sealed = cipher.encrypt("secret text".getBytes(StandardCharsets.UTF_8));
        assertEquals("secret text", new String(cipher.decrypt(sealed), StandardCharsets.UTF_8));

        // Flips one bit at the first byte, at byte 20 and at the last byte in turn; each altered
        // copy must raise DecryptionException rather than return wrong plaintext.
        for (int i : new int[] {0, 20, sealed.length - 1}) {
            byte[] changed = sealed.clone();
            changed[i] ^= 1;
            assertThrows(DecryptionException.class, () -> cipher.decrypt(changed));
        }
        assertThrows(DecryptionException.class, () -> cipher.decrypt(new byte[35]));
        // The same sealed bytes under the seed-2 secret must fail, so the key itself is checked
        // and not only the format.
        assertThrows(DecryptionException.class, () -> new MasterCipher(secret(2)).decrypt(sealed));
    }

    @Test
    public void changedPassphraseUnlocksAndOldOneNoLonger() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MasterSecret secret = secret(3);
        MasterSecretUtil.changeMasterSecretPassphrase(context, secret, "old");
        assertArrayEquals(secret.macKey.getEncoded(), MasterSecretUtil.getMasterSecret(context, "old").macKey.getEncoded());

        MasterSecretUtil.changeMasterSecretPassphrase(context, secret, "new");
        MasterSecret unlocked = MasterSecretUtil.getMasterSecret(context, "new");
        assertArrayEquals(secret.encryptionKey.getEncoded(), unlocked.encryptionKey.getEncoded());
        assertArrayEquals(secret.macKey.getEncoded(), unlocked.macKey.getEncoded());
        // After the second change, the old passphrase no longer unlocks, even though it worked
        // before the change.
        assertThrows(DecryptionException.class, () -> MasterSecretUtil.getMasterSecret(context, "old"));
        assertTrue(context.getSharedPreferences("SecureSMS-Preferences", 0).getBoolean("passphrase_initialized", false));
    }
}
