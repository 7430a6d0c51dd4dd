// Stands in for the ad SDK's event log; logs nothing.
package app.ad.core.common;

public class EventLogger {
    public static void log(String placementId, String format, String action, String state, String msg) {
    }
}
