// Stands in for the ad SDK's cached ad entry.
package app.ad.core.load.data;

public class AdSlot {
    public Object data;
    public int loadCount;

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }
}
