/*
 * Hands a thumbnail finished in the background to one ImageView. The handler runs on the Looper of
 * the thread that built it, which is the thread that called ThumbnailLoader.display. Views and
 * files are fixed per handler, one per load.
 */
package app.thumbnail;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.io.File;

public final class ImageLoadHandler extends Handler {
    public final ImageView imageView;
    public final File file;

    public ImageLoadHandler(ImageView imageView, File file) {
        super();
        this.imageView = imageView;
        this.file = file;
    }

    @Override
    public void handleMessage(Message msg) {
        String path = ThumbnailLoader.viewPaths.get(imageView);
        // Drops the result when viewPaths now maps this view to a different file, so a reused view
        // never shows a stale thumbnail.
        if (path != null && path.equals(file.getAbsolutePath())) {
            Bitmap bitmap = (Bitmap) msg.obj;
            // A null result leaves the view as display set it, which is cleared.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
