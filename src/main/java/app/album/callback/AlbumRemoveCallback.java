/*
 * Finish listener that, once removal succeeds, reloads the stored album's files in the preview
 * activity with true; failure is ignored, so the current listing stays on screen.
 */
package app.album.callback;

import com.zentenex.EncryptionPictureAlbumPreviewActivity;

import app.file.utils.FinishListener;

public class AlbumRemoveCallback implements FinishListener {
	private final long albumId;
	private final EncryptionPictureAlbumPreviewActivity activity;

	public AlbumRemoveCallback(EncryptionPictureAlbumPreviewActivity activity, long albumId) {
		this.activity = activity;
		this.albumId = albumId;
	}

	@Override
	public void onFailure() {

	}

	@Override
	public void onSuccess() {
		this.activity.loadAlbumFiles(albumId, true);
	}
}
