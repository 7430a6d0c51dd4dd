/*
 * State for one native load request: the caller's context and callback.
 */
package app.ad.topon.nativead;

import android.content.Context;

import ads.load.AdState;
import app.ad.topon.base.AdCallback;

public final class TopOnNativeAdRequest extends AdState {

    public Context context;
    public AdCallback listener;

}
