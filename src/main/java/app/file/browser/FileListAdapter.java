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

/**
 * Lists files with icons taken from the theme. Media files and files over 256 KiB are shown
 * disabled but stay clickable.
 */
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
	
	public FileListAdapter(final Context context, final List<File> files) {
		inflater = LayoutInflater.from(context);
		this.files = files;
		
		/* Load file icons from the theme. */
		final TypedArray a = context.obtainStyledAttributes(R.styleable.Editor);
		// Indices are positions in the Editor styleable. A missing attribute leaves its icon at 0,
		// which draws no icon.
		if (a.hasValue(5))
			folderIconRes = a.getResourceId(5, 0);
		if (a.hasValue(7))
			rootIconRes = a.getResourceId(7, 0);
		if (a.hasValue(4))
			fileIconRes = a.getResourceId(4, 0);
		if (a.hasValue(2))
			audioIconRes = a.getResourceId(2, 0);
		if (a.hasValue(6))
			imageIconRes = a.getResourceId(6, 0);
		if (a.hasValue(8))
			videoIconRes = a.getResourceId(8, 0);
		if (a.hasValue(3))
			storageIconRes = a.getResourceId(3, 0);
		if (a.hasValue(1))
			apkIconRes = a.getResourceId(1, 0);
		// The typed array returns to the pool here and must not be read afterwards.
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
		if (convertView == null)
			convertView = inflater.inflate(R.layout.file, parent, false);
		
		// Rows are recycled, so enabled and clickable are reset below before any per-file change.
		final TextView name = (TextView) convertView.findViewById(R.id.name);
		final File file = files.get(position);
		if (name != null) {
			/* Determine what label to use. */
			final String fileName;
			// A file without a parent is the filesystem root, whose name is empty, so it is
			// labelled "/".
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
				// The first row gets the root icon. External storage is matched by equality
				// against the platform's storage directory.
				if (position == 0) {
					icon = rootIconRes;
				} else if (file.equals(Environment.getExternalStorageDirectory())) {
					icon = storageIconRes;
				} else {
					icon = folderIconRes;
				}
			} else {
				String mimeType = FileUtils.getMimeType(file);
				// The MIME type may be null for unknown extensions. "application" also matches the
				// octet-stream default, so extensionless files get the apk icon.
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
