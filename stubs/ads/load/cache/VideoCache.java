// Stands in for the ad SDK's cache of downloaded videos; holds none.
package ads.load.cache;

import android.content.Context;

import java.io.FileInputStream;

public class VideoCache {
    public static VideoCache instance = new VideoCache();

    public static VideoCache getInstance(Context context) {
        return instance;
    }

    public FileInputStream getInputStream(int type, String key) {
        return null;
    }
}
