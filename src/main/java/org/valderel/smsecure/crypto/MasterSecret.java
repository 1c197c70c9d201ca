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
