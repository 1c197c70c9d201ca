/*
 * Contract for avatar sources: each returns a Drawable for an int id, either plainly or with an
 * inverted flag.
 */
package app.avatar;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface DrawableFactory {

   Drawable getDrawable(Context context, int drawable);

   Drawable getTintedDrawable(Context context, int drawable, boolean inverted);
}
