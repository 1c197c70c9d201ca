package org.valderel.smsecure.components;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.fragment.app.DialogFragment;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;

/** A string value edited in its own dialog (ValueDialogFragment). */
public class CustomDefaultPreference extends EditTextPreference {
   public CustomDefaultPreference(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
   }

   /** Edits the value of the preference named by the "key" argument; OK stores it. */
   public static class ValueDialogFragment extends DialogFragment {
      @Override
      public Dialog onCreateDialog(Bundle savedInstanceState) {
         CustomDefaultPreference preference = PreferenceFragmentCompat.find(getParentFragmentManager(), requireArguments().getString("key"), CustomDefaultPreference.class);
         return preference.createDialog(requireContext());
      }
   }
}
