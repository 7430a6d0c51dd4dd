/*
 * LRU cache of Drawables sized in kilobytes against ThumbnailLoader's capacity, so it shares the
 * same units as the bitmap cache.
 */
package app.thumbnail;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

public final class DrawableLruCache<T> extends LruCache {
    public DrawableLruCache() {
        super(ThumbnailLoader.MAX_CACHE_SIZE);
    }

    @Override
    public int sizeOf(Object key, Object value) {
        Drawable drawable = (Drawable) value;
        // Bitmap-backed drawables count as their bitmap's bytes / 1024; other drawables fall back
        // to LruCache's default size of 1.
        return (drawable instanceof BitmapDrawable)
                ? ((BitmapDrawable) drawable).getBitmap().getByteCount() / 1024 : super.sizeOf(key, drawable);
    }
}
