/*
 * Records each checkbox change in the adapter's selected map under the holder's current adapter
 * position, so the map, not the recycled view, holds the selection.
 */
package app.album.adapter;

import cn.refactor.library.SmoothCheckBox;

public class CheckedChangeListener implements SmoothCheckBox.OnCheckedChangeListener {
    public final AlbumAdapter adapter;
    public final AlbumAdapter.AlbumViewHolder holder;

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        adapter.selected.put(holder.getAdapterPosition(), isChecked);

    }

    public CheckedChangeListener(AlbumAdapter adapter, AlbumAdapter.AlbumViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
