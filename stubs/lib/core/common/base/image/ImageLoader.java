// Stands in for the ad SDK's image loader; loads nothing.
package lib.core.common.base.image;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageLoader {
    public static ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance(Context context) {
        return instance;
    }

    public void load(ImageResource resource, int width, int height, ImageLoadListener listener) {
    }

    public interface ImageLoadListener {
        void onSuccess(String url, Bitmap bitmap);

        void onFail(String url, String cause);
    }
}
