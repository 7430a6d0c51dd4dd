// Stands in for the TopOn SDK's event log; the same log as app.ad.core.common.EventLogger.
package app.topon.core.common;

import app.ad.core.common.EventLogger;

public class EventReporter {
    public static void report(String placementId, String format, String action, String state, String msg) {
        EventLogger.log(placementId, format, action, state, msg);
    }
}
