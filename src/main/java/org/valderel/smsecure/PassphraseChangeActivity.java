/*
 * Builds a form in code with old, new and repeat passphrase fields and an OK button. change first
 * checks the new passphrase against its repeat. It then opens the stored master secret with the
 * old passphrase, or with the fixed "unencrypted" phrase while passphrases are off, stores the
 * secret again under the new passphrase and turns passphrases on.
 */
package org.valderel.smsecure;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.security.DecryptionException;
import app.ui.ThemedActivity;

import crypto.MasterSecretUtil;

import org.valderel.smsecure.crypto.MasterSecret;

import util.PreferenceHelper;

/**
 * Changes the passphrase: the old one (asked only while passphrases are on; off means the secret is
 * stored under "unencrypted") must open the stored secret, and the new one is typed twice.
 * Afterwards passphrases are on.
 */
public class PassphraseChangeActivity extends ThemedActivity {
    public EditText oldPassphrase, newPassphrase, repeatPassphrase;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        oldPassphrase = field(layout, R.string.PassphraseChangeActivity_old_passphrase);
        // While passphrases are off, the old field is taken out of the layout, since change uses
        // the fixed phrase instead.
        if (PreferenceHelper.isPassphraseDisabled(this)) layout.removeView(oldPassphrase);
        newPassphrase = field(layout, R.string.PassphraseChangeActivity_new_passphrase);
        repeatPassphrase = field(layout, R.string.PassphraseChangeActivity_repeat_new_passphrase);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(view -> change());
        layout.addView(ok);
        setContentView(layout);
    }

    /**
     * Adds a password-type text field with the given hint to the layout and returns it;
     * PassphrasePromptActivity builds its field this way too.
     */
    static EditText field(LinearLayout layout, int hint) {
        EditText field = new EditText(layout.getContext());
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(field);
        return field;
    }

    private void change() {
        String old = PreferenceHelper.isPassphraseDisabled(this) ? "unencrypted" : oldPassphrase.getText().toString();
        String passphrase = newPassphrase.getText().toString();
        // An empty new passphrase is refused the same way as a mismatch. For example, leaving both
        // fields empty shows the "don't match" error.
        if (passphrase.isEmpty() || !passphrase.equals(repeatPassphrase.getText().toString())) {
            repeatPassphrase.setError(getString(R.string.PassphraseChangeActivity_passphrases_dont_match));
            return;
        }
        MasterSecret masterSecret;
        try {
            // A wrong old passphrase throws here, so the stored secret and the setting stay
            // unchanged.
            masterSecret = MasterSecretUtil.getMasterSecret(this, old);
        } catch (DecryptionException e) {
            oldPassphrase.setError(getString(R.string.PassphraseChangeActivity_incorrect_old_passphrase));
            return;
        }
        MasterSecretUtil.changeMasterSecretPassphrase(this, masterSecret, passphrase);
        // Passphrases are turned on only after the secret has been stored again, so any failed
        // check above leaves the setting as it was.
        PreferenceHelper.setBooleanPreference(this, "pref_disable_passphrase", false);
        finish();
    }
}
