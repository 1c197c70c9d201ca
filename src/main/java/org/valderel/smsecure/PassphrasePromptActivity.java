package org.valderel.smsecure;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.security.DecryptionException;
import app.ui.ThemedActivity;

import crypto.MasterSecretUtil;

import org.valderel.smsecure.service.KeyCachingService;

/**
 * Asks for the passphrase while the master secret is not cached: the right one caches the secret
 * and returns to the screen that asked, a wrong one shows an error.
 */
public class PassphrasePromptActivity extends ThemedActivity {
    public EditText passphrase;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        passphrase = PassphraseChangeActivity.field(layout, R.string.PassphrasePromptActivity_enter_passphrase);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(view -> unlock());
        layout.addView(ok);
        setContentView(layout);
    }

    private void unlock() {
        try {
            KeyCachingService.setMasterSecret(this, MasterSecretUtil.getMasterSecret(this, passphrase.getText().toString()));
            finish();
        } catch (DecryptionException e) {
            passphrase.setError(getString(R.string.PassphrasePromptActivity_invalid_passphrase));
        }
    }
}
