// Stands for androidx.core's ContentInfoCompat.Compat (clip, source and flags).
package viewcompat;

import android.content.ClipData;

public interface ContentInfoSpec {
    ClipData getClip2();

    int getSource2();

    int getFlags2();
}
