package app.home.callbacks;

import com.zentenex.ui.home.HomeFragment;

import app.file.utils.FinishListener;

/**
 * Only success redraws the album list. onFinish does nothing.
 */
public class HomeFinishCallback implements FinishListener {

    public final HomeFragment fragment;

    public HomeFinishCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess() {
        fragment.albumAdapter.refresh();
        fragment.albumAdapter.notifyDataSetChanged();
    }
}
