// Stands in for the ad SDK's load error of the splash engine; the same error as f.d.c.c.j_2.
package ads.sdk.core.api;

import f.d.c.c.j_2;

public class AdError extends j_2 {
    public AdError(String message) {
        super(message);
    }
}
