package org.valderel.smsecure.components;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.EditTextPreference;

import g1.p_2;

/** A string value edited in its own dialog (ValueDialogFragment). */
public class CustomDefaultPreference extends EditTextPreference {
   public CustomDefaultPreference(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
   }

   /** Edits the value of the preference named by the "key" argument; OK stores it. */
   public static class ValueDialogFragment extends DialogFragment {
      @Override
      public Dialog g0(Bundle savedInstanceState) {
         String key = X().getString("key");
         CustomDefaultPreference found = null;
         for (Fragment fragment : v().c.f()) {
            if (fragment instanceof p_2 && ((p_2) fragment).f0(key) instanceof CustomDefaultPreference) found = (CustomDefaultPreference) ((p_2) fragment).f0(key);
         }
         final CustomDefaultPreference preference = found;
         final EditText text = new EditText(Y());
         text.setText(preference.text);
         c7.d0_2 builder = new c7.d0_2(Y());
         builder.l.title = preference.W != null ? preference.W : preference.q;
         builder.l.q = text;
         builder.g(android.R.string.ok, (dialog, which) -> {
            String value = text.getText().toString();
            if (preference.a(value)) preference.setText(value);
         });
         builder.e(android.R.string.cancel, null);
         return builder.create();
      }
   }
}
