// Stands in for the ad SDK's runtime holder of the application context; the same holder as ads.load.SdkConfig.
package ads.load;

public class SdkRuntime extends SdkConfig {
    public static SdkRuntime getInstance() {
        return new SdkRuntime();
    }
}
