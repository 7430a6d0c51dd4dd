// Stands in for the mediation SDK's ad source info (the default network's request info).
package mediation.sdk.core.api;

public class AdInfo {
    public String adSourceId;

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }
}
