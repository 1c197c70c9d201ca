package org.valderel.smsecure.preferences.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import org.valderel.smsecure.R;

/** A colour stored as an int, picked from a palette in the colour dialog. */
public class ColorPickerPreference extends DialogPreference {
   /** Colours, their descriptions, the selected colour, columns, swatch size, sort by hue. */
   public int[] colors;
   public CharSequence[] colorDescriptions;
   public int color;
   public int columns;
   public int size;
   public boolean sortColors;

   public ColorPickerPreference(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      TypedArray a = context.obtainStyledAttributes(attributeSet, new int[] {R.attr.pickerColors,
            R.attr.pickerColorDescriptions, R.attr.pickerColumns, R.attr.pickerSize, R.attr.pickerSortColors});
      int colorsId = a.getResourceId(0, 0);
      colors = colorsId == 0 ? new int[0] : context.getResources().getIntArray(colorsId);
      colorDescriptions = a.getTextArray(1);
      columns = a.getInt(2, 0);
      size = a.getInt(3, 1);
      sortColors = a.getBoolean(4, false);
      a.recycle();
   }

   /** Stores the colour when it changed or when forced. */
   public void setColor(int color, boolean force) {
      if (force || color != this.color) {
         this.color = color;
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
      setColor(restorePersistedValue ? getPersistedInt(color) : (Integer) defaultValue, true);
   }
}
