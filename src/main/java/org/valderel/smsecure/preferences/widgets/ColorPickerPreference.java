package org.valderel.smsecure.preferences.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import org.valderel.smsecure.R;

/** A colour stored as an int, picked from a palette in the colour dialog. */
public class ColorPickerPreference extends DialogPreference {
   /** Colours, their descriptions, the selected colour, columns, swatch size, sort by hue. */
   public int[] c0;
   public CharSequence[] d0;
   public int e0;
   public int f0;
   public int g0_3;
   public boolean h0;

   public ColorPickerPreference(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      TypedArray a = context.obtainStyledAttributes(attributeSet, new int[] {R.attr.pickerColors,
            R.attr.pickerColorDescriptions, R.attr.pickerColumns, R.attr.pickerSize, R.attr.pickerSortColors});
      int colors = a.getResourceId(0, 0);
      c0 = colors == 0 ? new int[0] : context.getResources().getIntArray(colors);
      d0 = a.getTextArray(1);
      f0 = a.getInt(2, 0);
      g0_3 = a.getInt(3, 1);
      h0 = a.getBoolean(4, false);
      a.recycle();
   }

   /** Stores the colour when it changed or when forced. */
   public void G(int color, boolean force) {
      if (force || color != e0) {
         e0 = color;
         persistInt(color);
         notifyChanged();
      }
   }

   @Override
   protected Object onGetDefaultValue(TypedArray a, int index) {
      return a.getInt(index, 0);
   }

   @Override
   protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
      G(restorePersistedValue ? getPersistedInt(e0) : (Integer) defaultValue, true);
   }
}
