// Stands in for the AnyThink SDK's view helper that rounds a view's corners; leaves them square.
package com.anythink.myoffer.ui.helper;

import android.view.View;

public class ViewHelper {
    public static void setCornerRadius(View view, int radius) {
    }
}
