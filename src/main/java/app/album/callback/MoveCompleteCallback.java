package app.album.callback;

import com.zentenex.MovePhotoActivity;

import app.album.callback2.CreateCallback;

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
		// Reset before notifying, so the list redraws from the cleared adapter; errors and cancel
		// change nothing.
		this.activity.adapter.reset();
		this.activity.adapter.notifyDataSetChanged();
	}
}
