/*
 * Finish listener bound to one HomeFragment. On success it reloads the fragment's album adapter
 * and then notifies it, so the list redraws with the reloaded albums.
 */
package app.home.callbacks;

import com.zentenex.ui.home.HomeFragment;

import app.file.utils.FinishListener;

/**
 * Only success redraws the album list. onFailure does nothing.
 */
public class HomeFinishCallback implements FinishListener {

    public final HomeFragment fragment;

    public HomeFinishCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {
        fragment.albumAdapter.loadAlbums();
        fragment.albumAdapter.notifyDataSetChanged();
    }
}
