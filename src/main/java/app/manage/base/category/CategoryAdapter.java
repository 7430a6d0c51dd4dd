/*
 * Binds file paths into list rows that show a thumbnail, the name, the size or item count, and the
 * modified time, and keeps a multi-selection keyed by adapter position. A long press toggles a row
 * and turns selection mode on or off depending on the count. While the mode is on, plain taps
 * toggle rows too; otherwise a tap reports its position as a normal pick. Each change reports the
 * selected paths, in position order, to itemClickListener.
 */
package app.manage.base.category;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import com.zentenex.album.R;

import com.bumptech.glide.Glide;

import app.thumbnail.ThumbnailLoader;
import app.tools.android.core.common.util.KeyValueStore;
import ui.base.BaseListAdapter;
import ui.base.BaseViewHolder;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CategoryAdapter extends BaseListAdapter<String, BaseViewHolder> {

    /**
     * Holds only selected positions, because deselecting deletes the key, so size() equals the
     * selected count.
     */
    public SparseBooleanArray checkedItems;
    public boolean selectionMode;

    public CategoryAdapter(Context context) {
        super(R.layout.item_category_bottom);
        this.context = context;
        checkedItems = new SparseBooleanArray();
        selectionMode = false;
    }

    @Override
    public void convert(BaseViewHolder helper, String data) {
        File file = new File(data);

        DateFormat dateFormat =
                DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());

        // Read on every bind; the default "1" shows the date and "0" hides it.
        String val = KeyValueStore.getPreferences(context).getString("viewmode", "1");
        int viewMode = Integer.parseInt(val);
        if (viewMode > 0) {
            helper.setVisibility(R.id.dateview, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.dateview, View.GONE);
        }

        boolean isPreviewable = ThumbnailLoader.isPreviewable(file);
        if (!isPreviewable)
            ThumbnailLoader.display(file, (ImageView) helper.getView(R.id.row_image));
        else {
            Glide.with(context).load(file).into((ImageView) helper.getView(R.id.row_image));
        }

        String displayInfo;
        if (file.isFile()) {
            displayInfo = KeyValueStore.formatSize(file.length());
        } else {
            String[] list = file.list();
            // list() gives null when the path cannot be listed, which counts as 0; a folder with 5
            // entries shows "5" plus the files string.
            int count = (list != null ? list.length : 0);
            displayInfo = count + resources.getString(R.string.files);
        }

        helper.setText(R.id.bottom_view, displayInfo);
        helper.setText(R.id.top_view, file.getName());
        helper.setText(R.id.dateview, dateFormat.format(file.lastModified()));

        // The position is captured at bind time and used by both listeners; a checked row swaps
        // its size line for the check mark.
        int position = helper.getLayoutPosition();
        if (checkedItems.get(position, false)) {
            helper.setVisibility(R.id.bottom_view, View.GONE);
            helper.setVisibility(R.id.iv_check, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.bottom_view, View.VISIBLE);
            helper.setVisibility(R.id.iv_check, View.GONE);
        }
        helper.itemView.setOnClickListener(view -> {
            if (selectionMode) {
                toggleSelection(position);
                // Deselecting the last row leaves the mode and calls onExitEdit() before
                // onSelectionChanged() receives an empty list.
                if (getSelectedCount() == 0) {
                    selectionMode = false;
                    itemClickListener.onExitEdit();
                }
                itemClickListener.onSelectionChanged(getSelectedItems());

            } else {
                itemClickListener.onSelectItem(position);
            }
        });

        helper.itemView.setOnLongClickListener(view -> {
            toggleSelection(position);
            if (getSelectedCount() != 0) {
                selectionMode = true;
                // Fires whenever a long press leaves exactly one row selected: long-pressing A
                // calls it, then B does not, and B again calls it once more.
                if (getSelectedCount() == 1)
                    itemClickListener.onEnterEdit();
            } else {
                selectionMode = false;
                itemClickListener.onExitEdit();
            }
            itemClickListener.onSelectionChanged(getSelectedItems());
            // Returning true consumes the long press, so the click listener does not also run.
            return true;
        });
    }

    public void toggleSelection(int position) {
        if (checkedItems.get(position, false))
            checkedItems.delete(position);
        else
            checkedItems.put(position, true);
        // Rebinds the row so its check mark follows the new state.
        notifyItemChanged(position);
    }

    public int getSelectedCount() {
        return checkedItems.size();
    }

    public List<String> getSelectedItems() {
        List<Integer> pos = new ArrayList<>(checkedItems.size());
        // SparseBooleanArray keeps its keys in ascending order, so items come out in position
        // order.
        for (int i = 0; i < checkedItems.size(); i++)
            pos.add(checkedItems.keyAt(i));

        List<String> items = new ArrayList<>();
        for (int i = 0; i < pos.size(); i++)
            items.add(getData(pos.get(i)));

        return items;
    }

}
