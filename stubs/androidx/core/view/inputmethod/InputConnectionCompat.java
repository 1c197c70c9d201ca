// Stands for androidx.core's InputConnectionCompat; only its OnCommitContentListener is used here.
package androidx.core.view.inputmethod;

import android.os.Bundle;

import compat.MultiTypeHolder;

public final class InputConnectionCompat {
    private InputConnectionCompat() {
    }

    /** Stands for InputConnectionCompat.OnCommitContentListener; the content is a MultiTypeHolder over an InputContentInfoCompat implementation. */
    public interface OnCommitContentListener {
        boolean onCommitContent(MultiTypeHolder inputContentInfo, int flags, Bundle opts);
    }
}
