package app.keys;

import app.common.CompositeHandler;
import app.security.KeyFormatException;

import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;

/** Curve25519 key agreement over raw 32-byte keys. */
public final class KeyAgreements {
    /** Key type byte of a Curve25519 public key. */
    private static final int CURVE25519_TYPE = 5;

    private KeyAgreements() {
    }

    /** Reads the key type at offset and the 32-byte Curve25519 key after it. */
    public static X25519PublicKeyParameters decodePublicKey(int offset, byte[] bytes) throws KeyFormatException {
        int type = bytes[offset] & 0xFF;
        if (type != CURVE25519_TYPE) {
            throw new KeyFormatException("Bad key type: " + type);
        }
        return new X25519PublicKeyParameters(bytes, offset + 1);
    }

    /** The shared secret of a public key and a private key whose target holds its 32 raw bytes. */
    public static byte[] agree(X25519PublicKeyParameters publicKey, CompositeHandler privateKey) {
        byte[] secret = new byte[X25519PrivateKeyParameters.SECRET_SIZE];
        new X25519PrivateKeyParameters((byte[]) privateKey.target, 0).generateSecret(publicKey, secret, 0);
        return secret;
    }
}
