// Stands for androidx.profileinstaller's DiagnosticsCallback: told of results.
package app.profile;

public interface ResultCallback {
    void onResult(int resultCode, Object data);

    void clearCache();
}
