/*
 * Preference that shows a fixed layout as the about header and fills its version label when it is
 * bound. Each of the three constructors sets the same layout after the super call.
 */
package org.valderel.smsecure.preferences.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import org.valderel.smsecure.R;

public final class AboutHeaderPreference extends Preference {
   public AboutHeaderPreference(Context context, AttributeSet attributeSet, int n) {
      // Passes zero as the default style resource, so only the attribute set and the style
      // attribute supply styling.
      super(context, attributeSet, n, 0);
      this.setLayoutResource(R.layout.about_header_preference);
   }

   public AboutHeaderPreference(Context context, AttributeSet attributeSet, int n, int n1) {
      super(context, attributeSet, n, n1);
      this.setLayoutResource(R.layout.about_header_preference);
   }

   public AboutHeaderPreference(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      this.setLayoutResource(R.layout.about_header_preference);
   }

   @Override
   public final void onBindViewHolder(PreferenceViewHolder holder) {
      super.onBindViewHolder(holder);
      TextView view;
      // findViewById yields null when the bound layout has no view with this id, and the label is
      // then left unset.
      if ((view = (TextView)holder.findViewById(R.id.about_version)) != null) {
         // This array holds the only format argument, which fills the placeholder in the version
         // string resource.
         Object[] formatArgs = {"1.4.1"};
         view.setText(this.getContext().getString(R.string.preferences__about_version, formatArgs));
      }
   }
}
