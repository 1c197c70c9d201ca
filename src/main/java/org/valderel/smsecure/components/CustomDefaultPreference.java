package org.valderel.smsecure.components;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.fragment.app.DialogFragment;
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
         CustomDefaultPreference preference = p_2.find(v(), X().getString("key"), CustomDefaultPreference.class);
         return preference.createDialog(Y());
      }
   }
}
