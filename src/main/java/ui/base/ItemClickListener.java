/*
 * Forwards a row click to the adapter's listener as onSelectItem. It passes the holder's layout
 * position, read at click time, so the position stays current after rows move.
 */
package ui.base;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
	public final BaseListAdapter adapter;
	public final BaseViewHolder holder;

	public ItemClickListener(BaseListAdapter adapter, BaseViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.itemClickListener.onSelectItem(holder.getLayoutPosition());
	}
}
