// Stands in for the ad SDK's per-tag registry of request contexts and local settings; knows no context.
package ads.load;

import android.content.Context;

import app.topon.core.manager.AdConfigManager;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ContextRegistry extends AdConfigManager {
    public static ContextRegistry registry = new ContextRegistry();

    public static ContextRegistry instance() {
        return registry;
    }

    public Entry forTag(String tag) {
        return new Entry();
    }

    public Map<String, Object> params(String tag) {
        return paramsFor(tag);
    }

    public static class Entry {
        public WeakReference<Context> contextRef = new WeakReference<>(null);
    }
}
