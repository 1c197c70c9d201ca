/*
 * Draws a round avatar: a filled circle as wide as the shorter side of the bounds, with the name's
 * first character in bold centred over it. The constructor fixes the initial and the colours, and
 * draw recomputes the size from the current bounds on every call.
 */
package app.avatar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.Locale;

public final class LetterAvatarDrawable extends Drawable {
   public final String initial;
   public final boolean hasInitial;
   public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

   public LetterAvatarDrawable(String letter, int bg, int fg) {
      super();
      // Takes one UTF-16 char and uppercases it in the default locale. An empty letter yields "",
      // and a null letter throws.
      this.initial = letter.isEmpty() ? "" : letter.substring(0, 1).toUpperCase(Locale.getDefault());
      // A blank initial, such as one from a leading space, sets hasInitial false, so draw paints
      // only the circle.
      this.hasInitial = !this.initial.trim().isEmpty();
      fillPaint.setColor(bg);
      textPaint.setColor(fg);
      textPaint.setTextAlign(Paint.Align.CENTER);
      textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
   }

   @Override
   public void draw(@NonNull Canvas canvas) {
      Rect bounds = getBounds();
      int size = Math.min(bounds.width(), bounds.height());
      float radius = size / 2f;
      canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, fillPaint);
      if (hasInitial) {
         Paint paint = textPaint;
         // Text size equals the radius: bounds of 100x60 give a size of 60, a radius of 30 and
         // 30px text.
         paint.setTextSize(radius);
         Paint.FontMetrics fm = paint.getFontMetrics();
         // ascent is negative and descent is positive, so subtracting half their sum moves the
         // baseline down and centres the glyphs vertically on centerY.
         float baseline = bounds.centerY() - (fm.ascent + fm.descent) / 2f;
         float x_pos = bounds.centerX();
         canvas.drawText(initial, x_pos, baseline, paint);
      }
   }

   @Override public void setAlpha(int i) {
      fillPaint.setAlpha(i);
      textPaint.setAlpha(i);
   }

   @Override public void setColorFilter(ColorFilter colorFilter) {
      // Only the circle takes the filter; the initial keeps its own colour.
      fillPaint.setColorFilter(colorFilter);
   }

   @Override public int getOpacity() {
      return PixelFormat.TRANSLUCENT;
   }
}
