/*
 * Builds and shows the text-input dialog used to create an empty album. DialogConfig gathers the
 * EDIT type, the strings and two listeners, and DialogController then renders the dialog. The
 * positive listener checks and saves the name, the negative one cancels, and both report to the
 * caller's CreateCallback.
 */
package app.album.dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.vellato.smiledialog.enums.SmileDialogType;

import app.album.callback.CreateCallback;
import app.dialog.DialogConfig;
import app.dialog.DialogController;
import cn.jzvd.R;

public class CreateAlbumDialog {
	/**
	 * Holds the controller of the last dialog shown; each call to showCreateAlbumDialog replaces
	 * it.
	 */
	public DialogController dialog;
	
	/**
	 * 创建空相册
	 *
	 * @param activity
	 */
	public void showCreateAlbumDialog(final AppCompatActivity activity, final CreateCallback callback) {
		activity.getExternalFilesDir("files");
		
		final DialogConfig config = new DialogConfig();
		config.activity = activity;
		config.type = SmileDialogType.EDIT;
		// Icon and title are hidden, so only the create_album prompt, the edit field and the two
		// buttons appear, although a title text is still set.
		config.hideIcon = true;
		config.hideTitle = true;
		config.title = activity.getText(R.string.app_name);
		config.content = config.activity.getText(com.zentenex.album.R.string.create_album);
		config.positiveText = config.activity.getText(com.zentenex.album.R.string.create);
		config.negativeText = config.activity.getText(com.zentenex.album.R.string.cancel);
		
		config.positiveListener = new CreateAlbumPositiveListener(this, activity, callback);
		config.negativeListener = new CreateAlbumNegativeListener(this, activity, callback);
		
		this.dialog = new DialogController(config);
		this.dialog.show();
	}
}
