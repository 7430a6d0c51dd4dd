/*
 * RecyclerView adapter that inflates one layout for every row and wraps it in a BaseViewHolder.
 * Each holder is passed with its item to the subclass's convert. Clicks reach itemClickListener
 * through ItemClickListener only if the listener is set before holders are created.
 */
package ui.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter {
	public List<T> data = new ArrayList<>();
	public int layoutId;
	public Context context;
	public Resources resources;
	public OnItemEventListener itemClickListener;

	/**
	 * A layoutResId of 0 leaves layoutId at 0, which inflate cannot use.
	 */
	public BaseListAdapter(int layoutResId) {
		if (layoutResId != 0)
			this.layoutId = layoutResId;
	}

	public BaseListAdapter(int layoutResId, List<T> data) {
		// A null list is replaced with an empty one, so binding and counting work without a list.
		this.data = data == null ? new ArrayList<T>() : data;
		if (layoutResId != 0)
			this.layoutId = layoutResId;
	}

	public abstract void convert(K holder, T data);

	public T getData(int position) {
		return data.get(position);
	}

	@Override
	public int getItemCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// 这里调用方法并传值
		convert((K) holder, data.get(position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// context and resources are cached here, so they stay null until the first holder is
		// created.
		context = parent.getContext();
		resources = context.getResources();
		View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
		BaseViewHolder vh = new BaseViewHolder(view);
		// Holders created before a listener is set never get a click handler.
		if (itemClickListener != null)
			vh.itemView.setOnClickListener(new ItemClickListener(this, vh));
		return vh;
	}

	public interface OnItemEventListener {
		void onSelectItem(int pos);

		void onSelectionChanged(List<String> selected);

		void onEnterEdit();

		void onExitEdit();
	}
}
