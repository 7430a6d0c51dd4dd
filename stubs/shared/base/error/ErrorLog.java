// Stands in for the ad SDK's load error of a mediation request; the same error as app.ad.core.common.AdError.
package shared.base.error;

import app.ad.core.common.AdError;

public class ErrorLog extends AdError {
    public ErrorLog(String message) {
        super(message);
    }

    public static ErrorLog build(String code, String platformCode, String msg) {
        return new ErrorLog(code + " " + platformCode + " " + msg);
    }
}
