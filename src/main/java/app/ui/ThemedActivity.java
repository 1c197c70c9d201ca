/*
 * A base activity for the app's screens. Before the activity is created it applies the stored
 * theme and language. It then unlocks the key store if no passphrase is needed and draws
 * edge-to-edge with system bars painted in the theme background. While started, it stays bound to
 * KeyCachingService so that the service can count running screens. On each resume it checks the
 * lock, the theme, the language and the screen-security preference again.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.util.LanguageHelper;
import util.PreferenceHelper;
import app.util.ThemeSettings;

import java.util.Locale;

import org.valderel.smsecure.PassphrasePromptActivity;
import org.valderel.smsecure.service.KeyCachingService;

import service.KeyCachingBinder;
import service.KeyCachingTask;

public abstract class ThemedActivity extends AppCompatActivity {
    public static final int REQUEST = 0;
    public final LanguageHelper themeHelper = new LanguageHelper();
    /**
     * Holds the night mode this activity was created with. onResume compares the preference
     * against it to decide whether to recreate.
     */
    public final ThemeSettings themeState = new ThemeSettings();
    /**
     * Set only once the service connects, and cleared on disconnect or in onStop. While it is
     * null, onStop skips the service bookkeeping.
     */
    private KeyCachingService keyCachingService;
    // The service counts the running activities: a start raises the count and cancels the timeout.
    private final ServiceConnection keyCachingConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A binder of any other type is ignored, leaving the service reference null.
            if (!(binder instanceof KeyCachingBinder)) return;
            keyCachingService = ((KeyCachingBinder) binder).service;
            keyCachingService.activitiesRunning++;
            keyCachingService.scheduleTimeoutIfIdle();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            keyCachingService = null;
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        // The preference maps to a mode: "light" is MODE_NIGHT_NO, "dark" is MODE_NIGHT_YES, and
        // "auto" or any other value is MODE_NIGHT_FOLLOW_SYSTEM.
        String theme = PreferenceHelper.getString(this, "pref_theme", "auto");
        int nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        // Java switches on strings by hash code and then checks with equals. The case constants
        // are the hash codes of "dark" and "light", and equals rules out collisions.
        switch (theme.hashCode()) {
            case 3075958:
                if (theme.equals("dark")) {
                    nightMode = AppCompatDelegate.MODE_NIGHT_YES;
                    break;
                }
                break;
            case 102970646:
                if (theme.equals("light")) {
                    nightMode = AppCompatDelegate.MODE_NIGHT_NO;
                    break;
                }
                break;
        }
        this.themeState.nightMode = nightMode;
        // The default is changed only when it differs, so creating screens under an unchanged
        // preference doesn't reset the global mode.
        if (AppCompatDelegate.getDefaultNightMode() != nightMode) {
            AppCompatDelegate.setDefaultNightMode(nightMode);
        }
        // Theme and language are applied before super.onCreate so that the delegate creates the
        // activity with them in place.
        LanguageHelper.apply(this);
        super.onCreate(bundle);
        // Subclasses read the secret next: without a passphrase it is unlocked here.
        KeyCachingService.unlockWithoutPassphrase(this);
        // The bar icons are light whenever the theme is not dark.
        boolean lightBars = !ThemeSettings.isDarkTheme(this);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // colorBackground may point to a color resource, which is then resolved against the theme.
        // If it does not (resourceId 0), the raw data in the TypedValue is the color itself.
        int barColor = 0;
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true);
        int colorResId = typedValue.resourceId;
        if (colorResId != 0) {
            barColor = getResources().getColor(colorResId, getTheme());
        } else {
            barColor = typedValue.data;
        }
        window.setStatusBarColor(barColor);
        window.setNavigationBarColor(barColor);
        View decorView = window.getDecorView();
        SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(decorView);
        WindowInsetsControllerCompat.Impl insetsController;
        // The insets controller is chosen by API level: 35 and up, 30 and up, 26 and up, and
        // otherwise the fallback. The two newest wrap the platform's controller and also get the
        // window.
        if (Build.VERSION.SDK_INT >= 35) {
            WindowInsetsControllerCompat.Impl35 controller35 = new WindowInsetsControllerCompat.Impl35(window.getInsetsController(), keyboardController);
            insetsController = controller35;
            controller35.mWindow = window;
        } else if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsControllerCompat.Impl30 controller30 = new WindowInsetsControllerCompat.Impl30(window.getInsetsController(), keyboardController);
            insetsController = controller30;
            controller30.mWindow = window;
        } else if (Build.VERSION.SDK_INT >= 26) {
            insetsController = new WindowInsetsControllerCompat.Impl26(window, keyboardController);
        } else {
            insetsController = new WindowInsetsControllerCompat.Impl20(window, keyboardController);
        }
        insetsController.setAppearanceLightStatusBars(lightBars);
        insetsController.setAppearanceLightNavigationBars(lightBars);
        // Once the decor no longer fits system windows, content runs behind the bars. The insets
        // listener on the content root receives the insets, and requestApplyInsets makes them
        // arrive right away, not only on the next layout change.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        View findViewById = findViewById(android.R.id.content);
        if (findViewById != null) {
            ContentInsetsListener insetsListener = new ContentInsetsListener(10);
            ViewCompat.setOnApplyWindowInsetsListener(findViewById, insetsListener);
            findViewById.requestApplyInsets();
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (super.onKeyDown(i, keyEvent)) {
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding here pairs with the unbind in onStop. BIND_AUTO_CREATE starts the service if it
        // isn't running.
        bindService(new Intent(this, KeyCachingService.class), keyCachingConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The service's task applies the stop and arms the timeout once no activity runs.
        if (keyCachingService != null) {
            keyCachingService.pendingStops++;
            new KeyCachingTask(keyCachingService, 0).run();
            keyCachingService = null;
        }
        // The unbind runs even if the connection never arrived, matching the bind made in every
        // onStart.
        unbindService(keyCachingConnection);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen that comes back to a forgotten secret unlocks again, or asks for the passphrase.
        if (!KeyCachingService.unlockWithoutPassphrase(this) && !(this instanceof PassphrasePromptActivity)) {
            startActivity(new Intent(this, PassphrasePromptActivity.class));
        }
        String theme = PreferenceHelper.getString(this, "pref_theme", "auto");
        int nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        switch (theme.hashCode()) {
            case 3075958:
                if (theme.equals("dark")) {
                    nightMode = AppCompatDelegate.MODE_NIGHT_YES;
                    break;
                }
                break;
            case 102970646:
                if (theme.equals("light")) {
                    nightMode = AppCompatDelegate.MODE_NIGHT_NO;
                    break;
                }
                break;
        }
        // A theme change made elsewhere, say from "auto" to "dark", gives MODE_NIGHT_YES here,
        // which differs from the stored FOLLOW_SYSTEM. The new mode is then stored and applied,
        // and the activity recreated. The transition overrides around recreate hide the animation.
        if (nightMode != this.themeState.nightMode) {
            this.themeState.nightMode = nightMode;
            AppCompatDelegate.setDefaultNightMode(nightMode);
            overridePendingTransition(0, 0);
            recreate();
            overridePendingTransition(0, 0);
        }
        LanguageHelper.apply(this);
        // FLAG_SECURE is on by default and blocks screenshots and recent-apps previews while set.
        if (PreferenceHelper.getBoolean(this, "pref_screen_security", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Returns the first application locale chosen through AppCompat, if there is one and it isn't
     * null, and otherwise the device default.
     */
    public final Locale currentLocale() {
        LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
        if (!locales.isEmpty()) {
            Locale locale = locales.get(0);
            if (locale != null) {
                return locale;
            }
        }
        return Locale.getDefault();
    }
}
