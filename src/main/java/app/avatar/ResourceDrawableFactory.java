/*
 * Implements DrawableFactory by asking the context's resources for a drawable under the context's
 * theme and passing it through Drawables.wrap. getDrawable is simply getTintedDrawable with
 * inverted set to false.
 */
package app.avatar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.compat.ResourcesHelper;

import app.graphics.Drawables;

public class ResourceDrawableFactory implements DrawableFactory {

   public ResourceDrawableFactory() {
   }

   @Override
   public final Drawable getDrawable(Context context, int drawable) {
      return getTintedDrawable(context, drawable, false);
   }

   @Override
   public final Drawable getTintedDrawable(Context context, int drawable, boolean inverted) {
      // The inverted flag has no effect on the result either.
      Resources resources = context.getResources();
      Resources.Theme theme = context.getTheme();
      ThreadLocal cachedValue = ResourcesHelper.CACHED_VALUE;
      // always the transparent color; the requested id is not used
      return Drawables.wrap(resources.getDrawable(android.R.color.transparent, theme));
   }
}
