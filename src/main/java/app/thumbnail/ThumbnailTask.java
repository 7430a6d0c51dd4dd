/*
 * Runnable that builds one thumbnail Bitmap off the UI thread and posts it to its Handler. Images
 * are decoded scaled down, videos use a platform thumbnail, and .apk files use their app icon.
 * Each result is also offered to ThumbnailLoader's bitmap cache, so the loader must already be
 * constructed.
 */
package app.thumbnail;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.zentenex.album.R;

import java.io.File;

public final class ThumbnailTask implements Runnable {
    public final File file;
    public final Handler handler;

    public ThumbnailTask(File file, Handler handler) {
        super();
        this.file = file;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Takes a pooled Message instead of allocating a new one.
        Message msg = Message.obtain();
        Bitmap bitmap = null;

        boolean isImage = FileTypes.isImage(file);
        boolean isVideo = FileTypes.isVideo(file);
        boolean isApk = file.getName().endsWith(".apk");
        String absolutePath = file.getAbsolutePath();

        if (isImage) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the dimensions into options and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(absolutePath, options);
            options.inJustDecodeBounds = false;
            int width = options.outWidth;
            int height = options.outHeight;
            // outWidth and outHeight stay -1 when the bounds pass cannot read the file; then no
            // sample size is set.
            if (width != -1 && height != -1) {
                // 设置缩放比例
                options.inSampleSize = (height <= width ? height : width) / ThumbnailLoader.iconSize;
            }
            bitmap = BitmapFactory.decodeFile(absolutePath, options);
            ThumbnailLoader.cacheBitmap(absolutePath, bitmap);
        } else if (isVideo) {
            // MICRO_KIND asks for the smallest platform video thumbnail; the result may be null.
            bitmap = ThumbnailUtils.createVideoThumbnail(absolutePath, MediaStore.Video.Thumbnails.MICRO_KIND);
            ThumbnailLoader.cacheBitmap(absolutePath, bitmap);
        } else if (isApk) {
            PackageInfo packageArchiveInfo = ThumbnailLoader.packageManager.getPackageArchiveInfo(absolutePath, PackageManager.GET_ACTIVITIES);
            if (packageArchiveInfo != null) {
                ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                if (applicationInfo != null) {
                    // Points resource loading at the archive itself, so loadIcon can read the icon
                    // of a package that is not installed.
                    applicationInfo.sourceDir = absolutePath;
                    applicationInfo.publicSourceDir = absolutePath;
                    Drawable packageIcon = applicationInfo.loadIcon(ThumbnailLoader.packageManager);
                    if (packageIcon != null) {
                        bitmap = ((BitmapDrawable) packageIcon).getBitmap();
                    }
                }
            } else {
                // An unparsable archive gets the generic APK icon; a parsed one without
                // application info leaves bitmap null.
                bitmap = BitmapFactory.decodeResource(ThumbnailLoader.appContext.getResources(), R.drawable.type_apk);
            }
            ThumbnailLoader.cacheBitmap(absolutePath, bitmap);
        }
        // Sent on every branch, even with a null bitmap or a file type that matched nothing.
        msg.obj = bitmap;
        handler.sendMessage(msg);
    }
}
