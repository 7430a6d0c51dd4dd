// Stands in for the TopOn SDK's cached ad; baseAd is the same object as data.
package app.topon.core.manager.cache;

import app.ad.core.load.data.AdSlot;
import app.topon.core.common.BaseAd;
import app.topon.core.manager.AdSourceTracker.AdSourceInfo;

public class CachedAd extends AdSlot {
    public BaseAd baseAd;
    public AdSourceInfo sourceInfo;
}
