/*
 * Row holder that caches child views by id and offers chained setters for text, drawables,
 * visibility and image loading.
 */
package ui.base;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualalia.filemanager.base.App;
import com.zentenex.album.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class BaseViewHolder extends RecyclerView.ViewHolder {
	public final SparseArray<View> views = new SparseArray<>();
	public View root;

	public BaseViewHolder(View view) {
		super(view);
		root = view;
	}

	/**
	 * Looks up an id with findViewById and caches the view, so later calls skip the search. The
	 * cast to T is unchecked, so a wrong type fails at the caller.
	 */
	public <T extends View> T getView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = root.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T) view;
	}

	public BaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
		ImageView view = getView(viewId);
		view.setImageDrawable(drawable);
		return this;
	}

	public BaseViewHolder loadImage(int viewId, String filePath) {

		ImageView view = getView(viewId);

		Glide.with(App.instance)
				.load("file://" + filePath)
				.override(250, 250)
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(R.drawable.image_loading)
				.error(R.drawable.image_load_failure)
				.into(view);

		return this;
	}

	public BaseViewHolder setText(int viewId, CharSequence value) {
		TextView view = getView(viewId);
		view.setText(value);
		return this;
	}

	public BaseViewHolder setVisibility(int viewId, int value) {
		View view = getView(viewId);
		// Values other than VISIBLE, INVISIBLE and GONE match no case and leave the view
		// unchanged.
		switch (value) {
			case View.VISIBLE:
				view.setVisibility(View.VISIBLE);
				break;
			case View.INVISIBLE:
				view.setVisibility(View.INVISIBLE);
				break;
			case View.GONE:
				view.setVisibility(View.GONE);
				break;
		}
		return this;
	}
}
