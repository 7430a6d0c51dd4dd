// Stands in for the AnyThink SDK's image view with round corners; corners stay square.
package com.anythink.myoffer.ui.component;

import android.content.Context;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    public RoundImageView(Context context) {
        super(context);
    }
}
