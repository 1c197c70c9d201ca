// Stands for glide's LazyBitmapDrawableResource: a bitmap resource handed out as a BitmapDrawable.
package app.decode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.engine.CachedResource;

public class DrawableResource implements CachedResource {
    private final Resources resources;
    private final CachedResource bitmap;

    public DrawableResource(Resources resources, CachedResource bitmap) {
        this.resources = resources;
        this.bitmap = bitmap;
    }

    @Override
    public BitmapDrawable get() {
        return new BitmapDrawable(resources, (Bitmap) bitmap.get());
    }
}
