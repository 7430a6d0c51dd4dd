/*
 * Base for full-screen ad adapters: internalShow stores the caller's listener in the shared field
 * before calling the subclass show, and clearImpressionListener drops it again.
 */
package ads.fullscreen.base;

import android.app.Activity;

import ads.sdk.core.api.AdAdapter;

/**
 * 通用 Full-Screen 广告适配器
 */
public abstract class FullscreenAdapter extends AdAdapter {

    public FullscreenAdListener listener;

    public void clearImpressionListener() {
        listener = null;
    }

    public abstract void show(Activity activity);

    // 内部方法
    public final void internalShow(Activity activity, FullscreenAdListener listener) {
        this.listener = listener;
        show(activity);
    }

}
