// Stands in for the AnyThink SDK's ad error (obfuscated name).
package f.d.c.c;

import app.ad.core.common.AdError;

public class j_2 extends AdError {
    public j_2(String message) {
        super(message);
    }
}
