// Stands in for the AnyThink SDK's icon styling; the same helper as com.anythink.myoffer.ui.helper.ViewHelper.
package com.anythink.myoffer.ui.utils;

import android.widget.ImageView;

import com.anythink.myoffer.ui.helper.ViewHelper;

public class ViewUtil extends ViewHelper {
    public static void applyIconStyle(ImageView view, int radius) {
        setCornerRadius(view, radius);
    }
}
