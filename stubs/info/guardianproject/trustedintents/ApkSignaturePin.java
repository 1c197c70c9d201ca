// Stands for trustedintents' ApkSignaturePin: an app's pinned certificates, with the Signature objects built from them (protected fields there, public here).
package info.guardianproject.trustedintents;

import android.content.pm.Signature;

public class ApkSignaturePin {
    public Signature[] signatures;
    public byte[][] certificates;
}
