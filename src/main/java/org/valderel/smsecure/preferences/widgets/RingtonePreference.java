/*
 * Keeps a ringtone choice as a string preference, with an empty string meaning silent. The
 * constructor reads the picker options from XML. onRestoreRingtone turns the stored string back
 * into a Uri. setRingtone writes only when its Uri differs from what onRestoreRingtone reads, so
 * both must agree on the empty-string encoding.
 */
package org.valderel.smsecure.preferences.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import java.util.Objects;

import org.valderel.smsecure.R;

/** A ringtone Uri stored as a string ("" for silent); a tap opens the ringtone dialog. */
public class RingtonePreference extends DialogPreference {
   public int ringtoneType;
   public boolean showDefault;
   public boolean showSilent;
   public boolean allowAddRingtone;

   public RingtonePreference(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      TypedArray a = context.obtainStyledAttributes(attributeSet, new int[] {android.R.attr.ringtoneType,
            android.R.attr.showDefault, android.R.attr.showSilent, R.attr.allowAddRingtone});
      ringtoneType = a.getInt(0, RingtoneManager.TYPE_RINGTONE);
      showDefault = a.getBoolean(1, true);
      showSilent = a.getBoolean(2, true);
      allowAddRingtone = a.getBoolean(3, false);
      a.recycle();
   }

   /** The stored ringtone, null when silent. */
   public Uri onRestoreRingtone() {
      String value = getPersistedString(null);
      // Both null (never stored) and "" (silent) come back as null, so callers cannot tell an
      // unset preference from a stored silent one.
      return TextUtils.isEmpty(value) ? null : Uri.parse(value);
   }

   /** Stores the ringtone (null = silent) when it changed or when forced. */
   public void setRingtone(boolean force, Uri uri) {
      if (force || !Objects.equals(uri, onRestoreRingtone())) {
         persistString(uri == null ? "" : uri.toString());
         notifyChanged();
      }
   }

   @Override
   protected Object onGetDefaultValue(TypedArray a, int index) {
      return a.getString(index);
   }

   @Override
   protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
      // Only the default is written here. When the persisted value is restored nothing is done,
      // since onRestoreRingtone reads storage directly. A null or empty default is stored as ""
      // (silent).
      if (!restorePersistedValue) setRingtone(true, TextUtils.isEmpty((String) defaultValue) ? null : Uri.parse((String) defaultValue));
   }
}
