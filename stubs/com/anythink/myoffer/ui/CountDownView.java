// Stands in for the AnyThink SDK's countdown of an offer video; shows nothing.
package com.anythink.myoffer.ui;

import android.content.Context;
import android.view.View;

public class CountDownView extends View {
    public int duration;
    public int position;

    public CountDownView(Context context) {
        super(context);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void refresh(int position) {
        this.position = position;
    }
}
