package org.valderel.smsecure.crypto;

import android.os.Parcel;
import android.os.Parcelable;

import javax.crypto.spec.SecretKeySpec;

/**
 * The unlocked key pair: an AES key for bodies and an HmacSHA1 key for their MACs.
 */
public final class MasterSecret implements Parcelable {
    public final SecretKeySpec encryptionKey;
    public final SecretKeySpec macKey;

    public MasterSecret(SecretKeySpec encryptionKey, SecretKeySpec macKey) {
        this.encryptionKey = encryptionKey;
        this.macKey = macKey;
    }

    /** The pair from its 36-byte form: the AES key (16 bytes), then the HmacSHA1 key (20). */
    public static MasterSecret fromBytes(byte[] bytes) {
        return new MasterSecret(new SecretKeySpec(bytes, 0, 16, "AES"), new SecretKeySpec(bytes, 16, 20, "HmacSHA1"));
    }

    /** The 36-byte form that {@link #fromBytes} reads. */
    public byte[] getEncoded() {
        byte[] combined = new byte[36];
        System.arraycopy(encryptionKey.getEncoded(), 0, combined, 0, 16);
        System.arraycopy(macKey.getEncoded(), 0, combined, 16, 20);
        return combined;
    }

    public static final Creator<MasterSecret> CREATOR = new Creator<MasterSecret>() {
        @Override
        public MasterSecret createFromParcel(Parcel in) {
            return new MasterSecret(new SecretKeySpec(in.createByteArray(), "AES"), new SecretKeySpec(in.createByteArray(), "HmacSHA1"));
        }

        @Override
        public MasterSecret[] newArray(int size) {
            return new MasterSecret[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(encryptionKey.getEncoded());
        out.writeByteArray(macKey.getEncoded());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
