// Stands in for the TopOn SDK's ad source tracker; AdSourceInfo is the network adapter of a cached ad.
package app.topon.core.manager;

import app.ad.core.common.AdAdapter;

public class AdSourceTracker {
    public abstract static class AdSourceInfo extends AdAdapter {
    }
}
