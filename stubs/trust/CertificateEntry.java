// Stands for a trusted-signature pin (an app's certificates, with the Signature objects built from them).
package trust;

import android.content.pm.Signature;

public class CertificateEntry {
    public Signature[] signatures;
    public byte[][] certificates;
}
