package ads.load;

import mediation.sdk.core.api.AdInfo;

/**
 * Public mutable state; ready starts false until set.
 */
public abstract class AdState {
    public AdInfo info;
    public boolean ready;
}
