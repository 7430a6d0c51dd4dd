/*
 * Glide request listener attached to album thumbnail loads. Both callbacks return false, so Glide
 * carries on with its default handling and sets the image or the error drawable itself. The
 * adapter passed in is not kept.
 */
package app.album.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class AlbumThumbListener implements RequestListener {

    @Override
    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    public AlbumThumbListener(AlbumAdapter adapter) {
    }
}
