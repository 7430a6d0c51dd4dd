/*
 * LRU cache of Bitmaps sized in kilobytes against ThumbnailLoader's capacity; for example, a
 * 40000-byte bitmap counts as 39, and one under 1024 bytes counts as 0.
 */
package app.thumbnail;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache<T> extends LruCache {
    public BitmapLruCache() {
        super(ThumbnailLoader.MAX_CACHE_SIZE);
    }

    @Override
    public int sizeOf(Object key, Object value) {
        Bitmap bitmap = (Bitmap) value;
        return bitmap.getByteCount() / 1024;
    }
}
