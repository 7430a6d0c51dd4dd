// Stands in for the ad SDK's adapter factory; makes the named network adapter, or null when it is absent.
package ads.sdk.core.load.util;

import ads.sdk.core.api.AdAdapter;

public class AdapterFactory {
    public static AdAdapter create(String className) {
        try {
            return (AdAdapter) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Throwable e) {
            return null;
        }
    }
}
