package app.album.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.album.callback.CreateCallback;
import app.dialog.SmileDialogFragment;
import app.dialog.listener.PositiveListener;
import app.tools.android.core.common.util.KeyValueStore;
import com.zentenex.album.R;
import com.zentenex.bean.model.Album;
import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the confirm button of a rename dialog for one Album. An empty name shows the
 * album_create_error_101 message and keeps the dialog open. Otherwise the album row is updated by
 * its id, a success toast shows, the callback gets onSuccess, the keyboard is hidden and the
 * dialog is dismissed.
 */
public class RenameAlbumConfirmListener implements PositiveListener {
	public final AppCompatActivity activity;
	public final Album album;
	public final CreateCallback callback;
	
	public RenameAlbumConfirmListener(final CreateAlbumDialog holder, final AppCompatActivity activity, Album album, final CreateCallback callback) {
		this.activity = activity;
		this.album = album;
		this.callback = callback;
	}
	
	@Override
	public void onClick(final DialogFragment dialog) {
		SmileDialogFragment easeDialogFragment = (SmileDialogFragment) dialog;
		String name = easeDialogFragment.getInputText();
		// Only an empty name is rejected; the name is not compared with other albums.
		if (TextUtils.isEmpty(name)) {
			Toasty.error(activity, R.string.album_create_error_101, Toast.LENGTH_SHORT, true).show();
			return;
		} else {
			album.setName(name);
			// update writes the changed fields to the row with this id. The Album object passed in
			// now carries the new name as well.
			album.update(album.getId());
			Toasty.success(activity, R.string.album_create_error_2, Toast.LENGTH_SHORT, true).show();
		}
		
		// onError is never called from this listener; the empty-name case returns before reaching
		// the callback.
		if (callback != null) {
			callback.onSuccess();
		}
		
		try {
			List<View> list = new ArrayList<>();
			list.add(easeDialogFragment.getView());
			KeyValueStore.hideSoftInput(activity, list);
		} catch (final Exception ignored) {
		
		}
		
		dialog.dismiss();
	}
}
