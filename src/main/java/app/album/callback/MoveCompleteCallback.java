package app.album.callback;

import com.zentenex.MovePhotoActivity;

public class MoveCompleteCallback implements CreateCallback {
	private final MovePhotoActivity activity;

	public MoveCompleteCallback(MovePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int errorCode) {
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onSuccess() {
		// Reload before notifying, so the list redraws with the new album; errors and cancel
		// change nothing.
		this.activity.adapter.loadAlbums();
		this.activity.adapter.notifyDataSetChanged();
	}
}
