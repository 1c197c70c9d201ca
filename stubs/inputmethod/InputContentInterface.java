// Stands for androidx.core's InputConnectionCompat.OnCommitContentListener.
package inputmethod;

import android.os.Bundle;

import compat.MultiTypeHolder;

public interface InputContentInterface {
    boolean performReceiveContent(MultiTypeHolder inputContent, int flags, Bundle options);
}
