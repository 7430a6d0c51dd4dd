package app.album.view.ad;

import android.content.Context;

import app.file.utils.render.NativeAdRenderer;

public class AdLayout extends NativeAdRenderer {

    public AdLayout(Context context) {
        super(context);
    }
}
