// Stands for androidx.profileinstaller's logging diagnostics callback.
package app.profile;

import android.util.Log;

public class InstallCallbacks implements ResultCallback {
    public static final InstallCallbacks DEFAULT = new InstallCallbacks();

    @Override
    public void onResult(int resultCode, Object data) {
        Log.d("ProfileInstaller", "Result " + resultCode + (data == null ? "" : ": " + data));
    }

    @Override
    public void clearCache() {
        Log.d("ProfileInstaller", "Cache cleared");
    }
}
