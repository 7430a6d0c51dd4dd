/*
 * Create callback bound to one HomeFragment. Success reloads the album adapter's data and notifies
 * it to redraw; errors, with their errno, and cancellation are ignored.
 */
package app.home.callbacks;

import com.zentenex.ui.home.HomeFragment;

import app.album.callback.CreateCallback;

public class HomeListCallback implements CreateCallback {

    public final HomeFragment fragment;

    public HomeListCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.albumAdapter.loadAlbums();
        fragment.albumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int errno) {

    }

    @Override
    public void onCancel() {

    }

}
