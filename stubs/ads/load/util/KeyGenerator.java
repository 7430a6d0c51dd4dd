// Stands in for the ad SDK's cache key of a resource URL.
package ads.load.util;

public class KeyGenerator {
    public static String generate(String url) {
        return url;
    }
}
