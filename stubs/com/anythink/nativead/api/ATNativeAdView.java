// Stands in for the AnyThink SDK's native ad container view (obfuscated members as the project uses them).
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public boolean a;
    public int b;
    public View c;
    public Object d;

    public ATNativeAdView(Context context) {
        super(context);
    }

    public void a() {
    }

    public void a(ViewGroup view) {
    }
}
