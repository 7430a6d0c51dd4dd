// Stands in for the ad SDK's check that it runs inside an initialised SDK; checks nothing.
package ads.common;

public class SdkGuard {
    public static void check() {
    }
}
