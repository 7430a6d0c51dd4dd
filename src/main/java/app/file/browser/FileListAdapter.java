/*
 * Adapter that renders a list of File objects as labelled rows with a type icon. Icons come from
 * theme attributes read once in the constructor. getView picks an icon by whether the file is a
 * directory, its position and the MIME type from FileUtils.getMimeType. It then sets media files
 * and large files to disabled but clickable.
 */
package app.file.browser;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentenex.album.R;

import java.io.File;
import java.util.List;

public class FileListAdapter extends BaseAdapter {
	public LayoutInflater inflater = null;
	
	/* The files to be displayed. */
	public List<File> files = null;
	
	/* The icons for various file types. */
	public int folderIconRes = 0;
	public int rootIconRes = 0;
	public int fileIconRes = 0;
	public int audioIconRes = 0;
	public int imageIconRes = 0;
	public int videoIconRes = 0;
	public int storageIconRes = 0;
	public int apkIconRes = 0;
	
	/**
	 * The files list is kept by reference and getCount reads its size, so it must be non-null
	 * before the list is shown.
	 */
	public FileListAdapter(final Context context, final List<File> files) {
		inflater = LayoutInflater.from(context);
		this.files = files;
		
		/* Load file icons from the theme. */
		final TypedArray a = context.obtainStyledAttributes(R.styleable.Editor);
		// A missing attribute leaves its icon at 0, which draws no icon.
		if (a.hasValue(R.styleable.Editor_folderIcon))
			folderIconRes = a.getResourceId(R.styleable.Editor_folderIcon, 0);
		if (a.hasValue(R.styleable.Editor_rootIcon))
			rootIconRes = a.getResourceId(R.styleable.Editor_rootIcon, 0);
		if (a.hasValue(R.styleable.Editor_fileIcon))
			fileIconRes = a.getResourceId(R.styleable.Editor_fileIcon, 0);
		if (a.hasValue(R.styleable.Editor_audioIcon))
			audioIconRes = a.getResourceId(R.styleable.Editor_audioIcon, 0);
		if (a.hasValue(R.styleable.Editor_imageIcon))
			imageIconRes = a.getResourceId(R.styleable.Editor_imageIcon, 0);
		if (a.hasValue(R.styleable.Editor_videoIcon))
			videoIconRes = a.getResourceId(R.styleable.Editor_videoIcon, 0);
		if (a.hasValue(R.styleable.Editor_externalStorageIcon))
			storageIconRes = a.getResourceId(R.styleable.Editor_externalStorageIcon, 0);
		if (a.hasValue(R.styleable.Editor_apkIcon))
			apkIconRes = a.getResourceId(R.styleable.Editor_apkIcon, 0);
		// The TypedArray is recycled after all eight ids are read; nothing is read from it
		// afterwards.
		a.recycle();
	}
	
	@Override
	public int getCount() {
		return files.size();
	}
	
	@Override
	public Object getItem(final int index) {
		return null;
	}
	
	@Override
	public long getItemId(final int index) {
		return index;
	}
	
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// A recycled convertView keeps the previous row's state, so every property below (label,
		// enabled, clickable, icon) is written again on each call.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.file, parent, false);
		
		final TextView name = convertView.findViewById(R.id.name);
		final File file = files.get(position);
		if (name != null) {
			/* Determine what label to use. */
			final String fileName;
			// Only a filesystem root has no parent, and File.getName returns an empty string for
			// it, so the root is labelled "/".
			if (file.getParentFile() == null)
				fileName = "/";
			else
				fileName = file.getName();
			
			/* Set the label text. */
			name.setText(fileName);
			
			/* Enable the name field. */
			name.setEnabled(true);
			
			/* Not clickable by itself. */
			name.setClickable(false);
			
			/* Determine which icon to use. */
			int icon;
			if (file.isDirectory()) {
				// A directory in the first row takes the root icon, and a directory equal to the
				// external storage directory takes the storage icon.
				if (position == 0) {
					icon = rootIconRes;
				} else if (file.equals(Environment.getExternalStorageDirectory())) {
					icon = storageIconRes;
				} else {
					icon = folderIconRes;
				}
			} else {
				// A name with no extension gets application/octet-stream and therefore apkIconRes.
				// "a.png" maps to image/png and gets imageIconRes. An unknown extension yields
				// null and falls through to fileIconRes.
				String mimeType = FileUtils.getMimeType(file);
				if (mimeType != null && mimeType.startsWith("image")) {
					name.setEnabled(false);
					name.setClickable(true);
					
					icon = imageIconRes;
				} else if (mimeType != null && mimeType.startsWith("audio")) {
					name.setEnabled(false);
					name.setClickable(true);
					
					icon = audioIconRes;
				} else if (mimeType != null && mimeType.startsWith("video")) {
					name.setEnabled(false);
					name.setClickable(true);
					
					icon = videoIconRes;
				} else if (mimeType != null && mimeType.startsWith("application")) {
					icon = apkIconRes;
				} else {
					icon = fileIconRes;
				}
			}
			
			/* Set the icon resource. */
			name.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
			
			/* Files over 256 KiB are disabled as well. */
			if (file.length() > 256 * 1024L) {
				name.setEnabled(false);
				name.setClickable(true);
			}
		}
		return convertView;
	}
}
