// Stands in for the TopOn SDK's native ad with its content.
package app.ad.topon.api.impl;

import android.view.View;
import android.view.ViewGroup;

import app.ad.core.common.AdResult;
import app.ad.topon.api.NativeAdData;

public abstract class NativeAdImpl extends NativeAdData implements AdResult {
    public abstract View getAdMediaView(ViewGroup parent, int width);

    public abstract boolean isNativeExpress();

    public abstract View getAdIconView();

    public abstract String getIconImageUrl();

    public abstract String getAdChoiceIconUrl();

    public abstract String getMainImageUrl();

    public abstract String getTitle();

    public abstract String getDescriptionText();

    public abstract String getCallToActionText();

    public abstract String getAdFrom();
}
