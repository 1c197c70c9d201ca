// Stands for androidx.core's InputContentInfoCompat implementation interface.
package inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentHolder {
    void requestPermission();

    ClipDescription getDescription();

    Uri getContentUri();
}
