// Stands for androidx.profileinstaller's ProfileInstaller, only for its DiagnosticsCallback and the logging callback LOG_DIAGNOSTICS (package-private there).
package androidx.profileinstaller;

import android.util.Log;

public class ProfileInstaller {
    private ProfileInstaller() {
    }

    /** Told of diagnostics and results. */
    public interface DiagnosticsCallback {
        void onDiagnosticReceived(int code, Object data);

        void onResultReceived(int code, Object data);
    }

    public static final DiagnosticsCallback LOG_DIAGNOSTICS = new DiagnosticsCallback() {
        @Override
        public void onDiagnosticReceived(int code, Object data) {
            Log.d("ProfileInstaller", "Diagnostic " + code);
        }

        @Override
        public void onResultReceived(int code, Object data) {
            Log.d("ProfileInstaller", "Result " + code + (data == null ? "" : ": " + data));
        }
    };
}
