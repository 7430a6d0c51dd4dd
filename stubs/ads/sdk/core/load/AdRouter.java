// Stands in for the ad SDK's map from a unit type to its cached ad's key; knows none.
package ads.sdk.core.load;

public class AdRouter {
    public static AdRouter instance = new AdRouter();

    public static AdRouter getInstance() {
        return instance;
    }

    public String resolve(String unitType) {
        return null;
    }
}
