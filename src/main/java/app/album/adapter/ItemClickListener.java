/*
 * Handles a row tap, and does nothing while the adapter has no clickListener. In select mode the
 * tap toggles the row's checkbox; otherwise the position and its album go to the clickListener,
 * with a null album for the create-album row.
 */
package app.album.adapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final AlbumAdapter.AlbumViewHolder holder;

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            if (adapter.selectMode) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            } else {
                int position = holder.getAdapterPosition();
                adapter.clickListener.onItemClick(v, position,
                        adapter.getData(position));
            }
        }
    }

    public ItemClickListener(AlbumAdapter adapter, AlbumAdapter.AlbumViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
