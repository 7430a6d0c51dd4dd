// Stands in for the ad SDK's resource helper: a resource id by name, and a video's size (knows none).
package support.util;

import android.content.Context;

import ads.common.VideoSize;

import java.io.FileDescriptor;

public class ResourceUtil {
    public static int getResId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static VideoSize getVideoSize(FileDescriptor fd) {
        return null;
    }
}
