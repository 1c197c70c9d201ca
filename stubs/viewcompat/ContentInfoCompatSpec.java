// Stands for androidx.core's ContentInfoCompat.Compat over the platform ContentInfo (API 31).
package viewcompat;

import android.view.ContentInfo;

public interface ContentInfoCompatSpec extends ContentInfoSpec {
    ContentInfo getContentInfo();
}
