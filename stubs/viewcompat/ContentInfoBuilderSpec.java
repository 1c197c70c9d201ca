// Stands for androidx.core's ContentInfoCompat.BuilderCompat.
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilderSpec {
    ContentInfoCompatHolder build();

    void setSourceFlags(int flags);

    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);
}
