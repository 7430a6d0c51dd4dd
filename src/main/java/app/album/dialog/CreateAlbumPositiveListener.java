/*
 * Handles the create button. It reads the typed name, checks it, stores a new Album through
 * LitePal and shows a toast chosen by the result code. On failure the dialog stays open and the
 * callback gets onError with the code. On success the callback gets onSuccess, the keyboard is
 * hidden and the dialog closes.
 */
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
import com.zentenex.bean.model.Album;
import es.dmoral.toasty.Toasty;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class CreateAlbumPositiveListener implements PositiveListener {
	public final AppCompatActivity activity;
	public final CreateCallback callback;
	
	public CreateAlbumPositiveListener(final CreateAlbumDialog holder, final AppCompatActivity activity, CreateCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}
	
	@Override
	public void onClick(final DialogFragment dialog) {
		SmileDialogFragment easeDialogFragment = (SmileDialogFragment) dialog;
		String name = easeDialogFragment.getInputText();
		// The code selects the message string album_create_error_<code>: 1 on success, 101 for an
		// empty name, 102 for a name another album already has.
		int error = 1;
		if (TextUtils.isEmpty(name)) {
			error = 101;
		} else if (LitePal.where("name=?", name).count(Album.class) > 0) {
			error = 102;
		} else {
			Album album = new Album();
			album.setName(name);
			album.save();
		}
		
		int resID = -1;
		try {
			// The message resource is found by name through reflection: error 102 reads the field
			// album_create_error_102, and 1 reads album_create_error_1. getInt ignores its
			// argument for a static field.
			Field field = com.zentenex.album.R.string.class.getDeclaredField("album_create_error_" + error);
			resID = field.getInt(field);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		
		final String text = activity.getString(resID);
		// On failure the dialog stays showing, so the name can be edited and submitted again.
		if (error != 1) {
			Toasty.error(activity, text, Toast.LENGTH_SHORT, true).show();
			if (callback != null) {
				callback.onError(error);
			}
		} else {
			Toasty.success(activity, text, Toast.LENGTH_SHORT, true).show();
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
}
