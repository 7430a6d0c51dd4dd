/*
 * Base holder pairing an ad source with a flag marking readiness.
 */
package ads.load;

import ads.sdk.core.api.AdSource;

public abstract class AdState {
    public AdSource info;
    public boolean ready;
}
