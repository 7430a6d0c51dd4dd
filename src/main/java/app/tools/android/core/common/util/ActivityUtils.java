package app.tools.android.core.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Window helpers of the themed activities: an int setting and the status-bar padding.
 */
public class ActivityUtils {
    public static int getIntSetting(Context context, String key) {
        return KeyValueStore.getPreferences(context).getInt(key, 0);
    }

    // Height of the status bar in pixels.
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    // Pads the content view by the given top and bottom.
    public static void setContentPadding(Activity activity, int top, int bottom) {
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (content != null) {
            content.setPadding(content.getPaddingLeft(), top, content.getPaddingRight(), bottom);
        }
    }

    // Icon of an installed app; the system's default app icon when it cannot be read.
    public static android.graphics.drawable.Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
            return context.getPackageManager().getDefaultActivityIcon();
        }
    }
}
