// Stands in for the ad SDK's request info of the default (fallback) network.
package ads.sdk.core.api;

import java.util.HashMap;
import java.util.Map;

public class AdSource {
    public int networkFirmId;
    public String adSourceId;
    public String className;
    public Map<String, Object> requestParamMap = new HashMap<>();

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getAdSourceId() {
        return adSourceId;
    }

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public String getClassName() {
        return className;
    }

    public Map<String, Object> getRequestParamMap() {
        return requestParamMap;
    }
}
