// Stands for androidx.core's ContentInfoCompat: wraps its Compat implementation.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoCompat {
    public final Compat mCompat;

    public ContentInfoCompat(Compat compat) {
        mCompat = compat;
    }

    /** Stands for ContentInfoCompat.Compat over the platform ContentInfo (API 31): the info it wraps, its clip, source and flags. */
    public interface Compat {
        ContentInfo getWrapped();

        ClipData getClip();

        int getSource();

        int getFlags();
    }

    /** Stands for ContentInfoCompat.BuilderCompat. */
    public interface BuilderCompat {
        ContentInfoCompat build();

        void setFlags(int flags);

        void setLinkUri(Uri uri);

        void setExtras(Bundle extras);
    }
}
