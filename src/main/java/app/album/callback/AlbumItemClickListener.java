/*
 * Callback for a tap on one album entry, passing the tapped view, its position and the Album.
 */
package app.album.callback;

import android.view.View;

import com.zentenex.bean.model.Album;

public interface AlbumItemClickListener {
    void onItemClick(View view, int position, Album album);
}
