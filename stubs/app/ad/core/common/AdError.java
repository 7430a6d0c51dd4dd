// Stands in for the ad SDK's load error.
package app.ad.core.common;

public class AdError {
    public String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
