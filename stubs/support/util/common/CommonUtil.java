// Stands in for the ad SDK's common helper; the same resource lookup as support.util.ResourceUtil, and a backdrop left unblurred.
package support.util.common;

import android.content.Context;
import android.graphics.Bitmap;

import support.util.ResourceUtil;

public class CommonUtil extends ResourceUtil {
    public static int getResourceId(Context context, String name, String type) {
        return getResId(context, name, type);
    }

    public static Bitmap createBackgroundBitmap(Context context, Bitmap bitmap) {
        return bitmap;
    }
}
