/*
 * Create callback bound to one HomeFragment. Success and cancellation both refresh menu
 * visibility, reload the album adapter and leave edit mode, so a cancel ends in the same screen
 * state as a success. onError does nothing.
 */
package app.home.callbacks;

import com.zentenex.ui.home.HomeFragment;

import app.album.callback.CreateCallback;

public class HomeTaskCallback implements CreateCallback {

    public final HomeFragment fragment;

    public HomeTaskCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        //refresh menu
        fragment.updateMenuVisibility();
        fragment.albumAdapter.loadAlbums();
        fragment.exitEditMode();
    }

    @Override
    public void onError(int errno) {

    }

    @Override
    public void onCancel() {
        //refresh menu
        fragment.updateMenuVisibility();
        fragment.albumAdapter.loadAlbums();
        fragment.exitEditMode();
    }
}
