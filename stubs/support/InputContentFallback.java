// Stands for androidx.core's InputContentInfoCompat below API 25: holds the values (no permission to request).
package support;

import android.content.ClipDescription;
import android.net.Uri;

import inputmethod.InputContentHolder;

public final class InputContentFallback implements InputContentHolder {
    private final Uri contentUri;
    private final ClipDescription description;

    public InputContentFallback(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
    }

    @Override
    public void requestPermission() {
    }

    @Override
    public ClipDescription getDescription() {
        return description;
    }

    @Override
    public Uri getContentUri() {
        return contentUri;
    }
}
