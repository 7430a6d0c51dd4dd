// Stands in for the ad SDK's record of when each unit's bid result arrived.
package ads.load;

import java.util.HashMap;
import java.util.Map;

public class SendTimeCache {
    public static SendTimeCache cache = new SendTimeCache();
    public Map<String, Long> sendTimes = new HashMap<>();

    public static SendTimeCache instance() {
        return cache;
    }
}
