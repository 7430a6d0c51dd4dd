// Stands in for the TopOn SDK's native network adapter that carries tracking info.
package app.topon.nativead.unitgroup.api;

import app.topon.core.manager.AdSourceTracker.AdSourceInfo;

public abstract class TrackingAdSource extends AdSourceInfo {
}
