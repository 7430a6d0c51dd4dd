package com.luck.picture.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.luck.picture.lib.listener.OnRecyclerViewWindowFocusChanged;

/**
 * A RecyclerPreloadView that also reports when its window gains or loses focus.
 */
public class FocusRecyclerPreloadView extends RecyclerPreloadView {
    public OnRecyclerViewWindowFocusChanged onRecyclerViewWindowFocusChanged;

    public FocusRecyclerPreloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecyclerViewWindowFocusChanged(OnRecyclerViewWindowFocusChanged listener) {
        onRecyclerViewWindowFocusChanged = listener;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (onRecyclerViewWindowFocusChanged != null) {
            onRecyclerViewWindowFocusChanged.onWindowFocusChanged(hasWindowFocus);
        }
    }
}
