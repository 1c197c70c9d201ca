// Stands for androidx.core's InputContentInfoCompat: its implementation interface and the implementations on API 25+ and below.
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Unlike androidx's, this implementation interface has no getLinkUri, releasePermission or
 * getInputContentInfo.
 */
public final class InputContentInfoCompat {
    private InputContentInfoCompat() {
    }

    public interface InputContentInfoCompatImpl {
        void requestPermission();

        ClipDescription getDescription();

        Uri getContentUri();
    }

    /** Thin over the platform InputContentInfo. */
    public static final class InputContentInfoCompatApi25Impl implements InputContentInfoCompatImpl {
        private final InputContentInfo info;

        public InputContentInfoCompatApi25Impl(Uri contentUri, ClipDescription description, Uri linkUri) {
            info = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override
        public void requestPermission() {
            info.requestPermission();
        }

        @Override
        public ClipDescription getDescription() {
            return info.getDescription();
        }

        @Override
        public Uri getContentUri() {
            return info.getContentUri();
        }
    }

    /** Holds the values (no permission to request). */
    public static final class InputContentInfoCompatBaseImpl implements InputContentInfoCompatImpl {
        private final Uri contentUri;
        private final ClipDescription description;

        /**
         * Here linkUri and kind are ignored, while the androidx base implementation keeps the link
         * URI for getLinkUri.
         */
        public InputContentInfoCompatBaseImpl(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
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
}
