package app.album.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import f.g.a.m.a_2;
import f.g.a.m.n.r;
import f.g.a.q.f_2;
import f.g.a.q.j.h_2;

/**
 * Both callbacks only return false, and the adapter argument is not kept.
 */
public class AlbumThumbListener implements f_2 {

    @Override
    public boolean a(@Nullable r exception, Object model, h_2 target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, h_2 target, a_2 dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }

    public AlbumThumbListener(AlbumAdapter adapter) {
    }
}
