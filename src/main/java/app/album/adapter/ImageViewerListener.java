/*
 * Ties a SubsamplingScaleImageView's load events to a LoadingLayout and a container view, so the
 * loading display ends whether the full image, its preview or a tile succeeds or fails.
 */
package app.album.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import ezy.ui.layout.LoadingLayout;

/**
 * Every image event, success or error, ends the loading state the same way: showContent() on the
 * layout, and the container hidden.
 */
public class ImageViewerListener implements SubsamplingScaleImageView.OnImageEventListener {
    /**
     * Errors are not routed to a separate state on this layout; they also end in showContent().
     */
    public final LoadingLayout loadingLayout;
    public final ViewGroup container;

    @Override
    public void onReady() {
        loadingLayout.showContent();
        container.setVisibility(View.GONE);
    }

    @Override
    public void onImageLoaded() {
        loadingLayout.showContent();
        container.setVisibility(View.GONE);
    }

    @Override
    public void onPreviewLoadError(Exception e) {
        loadingLayout.showContent();
        container.setVisibility(View.GONE);
    }

    @Override
    public void onImageLoadError(Exception e) {
        loadingLayout.showContent();
        container.setVisibility(View.GONE);
    }

    @Override
    public void onTileLoadError(Exception e) {
        loadingLayout.showContent();
        container.setVisibility(View.GONE);
    }

    @Override
    public void onPreviewReleased() {
        container.setVisibility(View.GONE);
        loadingLayout.showContent();
    }

    public ImageViewerListener(PreviewHost previewHost, LoadingLayout loadingLayout, ViewGroup container) {
        this.loadingLayout = loadingLayout;
        this.container = container;
    }
}
