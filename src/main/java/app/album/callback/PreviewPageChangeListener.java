package app.album.callback;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zentenex.EncryptionPicturePreviewActivity;

public class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {
	private final EncryptionPicturePreviewActivity activity;

	public PreviewPageChangeListener(EncryptionPicturePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Set first because the adapter lookup below reads currentPosition.
		this.activity.currentPosition = position;
		this.activity.setTitle();
		LocalMedia media = this.activity.previewAdapter.getItem(this.activity.currentPosition);
		// A null item returns early, so mediaPosition and the checkbox keep the previous page's
		// state.
		if (media == null) {
			return;
		}
		this.activity.mediaPosition = media.getPosition();
		// The checkbox is touched only when isOriginalControl is on.
		if (this.activity.selectionConfig.isOriginalControl) {
			String mediaType = media.getMimeType();
			boolean isHasVideo = PictureMimeType.isHasVideo(mediaType);
			// GONE for videos, VISIBLE otherwise
			this.activity.selectCheckBox.setVisibility(isHasVideo ? View.GONE : View.VISIBLE);
			this.activity.selectCheckBox.setChecked(this.activity.selectionConfig.isCheckOriginalImage);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
