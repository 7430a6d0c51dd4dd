/*
 * Chooses what an ImageView shows for a file. When the showpreview preference allows, image, video
 * and .apk files get a generated thumbnail; everything else gets a type icon. Thumbnails come from
 * the shared bitmap cache or, on a miss, from a ThumbnailTask on the six-thread pool that replies
 * through an ImageLoadHandler. All state is static and set by the constructor, which must run
 * before display or the cache helpers.
 */
package app.thumbnail;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.pkg.util.FileExtensions;

import com.zentenex.album.R;

import app.tools.android.core.common.util.KeyValueStore;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThumbnailLoader {
    public static Context appContext;
    /**
     * Capacity for both caches in their sizeOf unit, kilobytes: 1024 × 512 = 524288 KB.
     */
    final static int MAX_CACHE_SIZE = 1024 * 512;
    public static int iconSize;
    public static Resources resources;
    public static PackageManager packageManager;
    public static DrawableLruCache<String> drawableCache;
    public static BitmapLruCache<String> bitmapCache;

    /**
     * At most six thumbnails decode at once; further tasks queue.
     */
    public static ExecutorService executor = Executors.newFixedThreadPool(6);

    /**
     * Overwrites every static field, so each new instance replaces both caches and drops their
     * entries; iconSize is item_height in pixels, truncated.
     */
    public ThumbnailLoader(Activity activity) {
        ThumbnailLoader.appContext = activity;
        ThumbnailLoader.iconSize = (int) appContext.getResources().getDimension(R.dimen.item_height);
        ThumbnailLoader.resources = appContext.getResources();
        ThumbnailLoader.packageManager = appContext.getPackageManager();
        ThumbnailLoader.drawableCache = new DrawableLruCache<>();
        ThumbnailLoader.bitmapCache = new BitmapLruCache<>();
    }

    public static Bitmap getBitmap(String path) {
        return (Bitmap) bitmapCache.get(path);
    }

    public static void cacheBitmap(String path, Bitmap bitmap) {
        // The first bitmap stored for a path wins; later ones for that path are not stored.
        boolean cached = getBitmap(path) != null;
        if (!cached) {
            bitmapCache.put(path, bitmap);
        }
    }

    public static boolean isPreviewable(File file) {
        boolean isImage = FileTypes.isImage(file);
        boolean isVideo = FileTypes.isVideo(file);
        boolean isApk = file.getName().endsWith(".apk");
        return isImage || isVideo || isApk;
    }


    /**
     * Latest path requested per view on the preview branch; ImageLoadHandler compares against it
     * to reject late results.
     */
    public final static Map<ImageView, String> viewPaths = Collections.synchronizedMap(
            new ConcurrentHashMap<ImageView, String>());

    public static void display(File file, ImageView imageView) {
        // Non-short-circuit &, so isPreviewable runs even when previews are off; an unset
        // preference counts as true.
        boolean showPreview = KeyValueStore.getPreferences(appContext).getBoolean("showpreview", true) & isPreviewable(file);
        if (showPreview) {
            imageView.setTag(file.getAbsolutePath());
            viewPaths.put(imageView, file.getAbsolutePath());
            Bitmap cachedBitmap = getBitmap(file.getAbsolutePath());
            if (cachedBitmap != null) {
                imageView.setImageBitmap(cachedBitmap);
            } else {
                // Clears the view so a reused row shows nothing while its own thumbnail loads.
                imageView.setImageBitmap(null);
                ImageLoadHandler lazyImageLoadHandler = new ImageLoadHandler(imageView, file);
                executor.submit(new ThumbnailTask(file, lazyImageLoadHandler));
            }
        } else {
            Drawable drawable = null;

            // Folders get the full icon only if readable and listing at least one entry;
            // unreadable, empty, or list() returning null gives the empty icon.
            if (file != null && file.isDirectory()) { // folders
                String[] files = file.list();
                drawable = file.canRead() && files != null && files.length > 0
                        ? resources.getDrawable(R.drawable.type_folder)
                        : resources.getDrawable(R.drawable.type_folder_empty);
            } else if (file != null && file.isFile()) { // files
                String ext = FileExtensions.getExtension(file.getName());
                drawable = (Drawable) drawableCache.get(ext);
                if (drawable == null) { // cache result
                    Integer iconRes = FileTypes.iconResources.get(ext);
                    // An unmapped extension or a 0 mapping caches nothing, so the lookup repeats
                    // on every call.
                    int iconResId = iconRes == null ? 0 : iconRes;
                    if (iconResId != 0) {
                        drawable = resources.getDrawable(iconResId);
                        drawableCache.put(ext, drawable);
                    }
                }
            }
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            } else {
                imageView.setImageResource(R.drawable.type_unknown);
            }

        }
    }


}
