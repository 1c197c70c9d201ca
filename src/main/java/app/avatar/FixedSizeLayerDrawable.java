/*
 * Layer drawable that reports -1 as its intrinsic width and height, so it has no natural size and
 * takes whatever bounds its host assigns.
 */
package app.avatar;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class FixedSizeLayerDrawable extends LayerDrawable {
   public FixedSizeLayerDrawable(Drawable[] layers) {
      super(layers);
   }

   @Override
   public int getIntrinsicWidth() {
      return -1;
   }

   @Override
   public int getIntrinsicHeight() {
      return -1;
   }
}
