package app.file.utils.render;

import android.content.Context;
import android.view.View;

import app.ad.topon.base.AdRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the native ad view that the controller inflates and fills, and the views it makes clickable.
 */
public class NativeAdRenderer implements AdRenderer {

    public Context context;
    public View renderView;
    public List<View> clickViews = new ArrayList<>();

    public NativeAdRenderer(Context context) {
        this.context = context;
    }
}
