/*
 * Shows every AppIcon value as a card in a two-column grid and marks the card whose key equals the
 * saved key from AppIconManager. onCreate wires the RecyclerView after super.onCreate, so mIconRv
 * must already be bound by then or setLayoutManager fails on a null reference. Each card's click
 * goes to an IconItemClickListener that is given the adapter and the holder. initData installs the
 * toolbar as the action bar with an up arrow.
 */
package com.zentenex.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentenex.album.R;

import ui.base.BaseThemedActivity;
import app.album.dialog.CloseIconDialogListener;
import app.album.dialog.IconItemClickListener;
import app.settings.AppIcon;
import app.settings.AppIconManager;

public class SelectIconActivity extends BaseThemedActivity {
    /**
     * The grid follows the enum's declaration order; getItemCount and onBindViewHolder both index
     * this array, so position 0 is the first declared icon.
     */
    public AppIcon[] icons = AppIcon.values();
    @BindView(com.luck.picture.lib.R.id.toolbar)
    public Toolbar mToolbar;

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Skipped when the toolbar view was not bound; otherwise the toolbar becomes the action
        // bar with an up arrow and no home icon.
        if (this.mToolbar != null) {
            this.setSupportActionBar(this.mToolbar);
            this.getSupportActionBar().setDisplayShowHomeEnabled(false);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_icon;
    }

    @Override
    public boolean useStatusBarPadding() {
        return false;
    }

    @Override
    public boolean isStatusBarTranslucent() {
        return false;
    }

    public IconAdapter adapter;
    @BindView(R.id.iconrv)
    public RecyclerView mIconRv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener argument is passed as null; the constructor keeps nothing from it.
        adapter = new IconAdapter(null);
        mIconRv.setLayoutManager(new GridLayoutManager(this, 2));
        mIconRv.setAdapter(adapter);
        // Offsets are in pixels: 20 px gaps between and around the two columns, plus 20 px above
        // the first row because includeEdge is true.
        mIconRv.addItemDecoration(new GridSpacingDecoration(2, 20, true));
    }

    public class IconAdapter extends RecyclerView.Adapter {
        public SelectIconActivity activity = SelectIconActivity.this;

        public IconAdapter(CloseIconDialogListener listener) {
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            IconViewHolder vh = (IconViewHolder)holder;
            AppIcon icon = icons[position];
            long key = icon.key;
            // The saved key is read on every bind, so after the choice changes only rows that get
            // rebound show the new selection.
            long savedKey = AppIconManager.getSavedIconKey();
            if(key == savedKey) {
                vh.rootView.setBackgroundResource(com.luck.picture.lib.R.drawable.item_select_icon_bg);
                vh.selectedIcon.setVisibility(View.VISIBLE);
            }else {
                vh.rootView.setBackgroundResource(com.luck.picture.lib.R.drawable.item_select_icon_bg_unselect);
                vh.selectedIcon.setVisibility(View.GONE);
            }

            // A new listener is made on every bind so that it holds the holder currently showing
            // this row.
            vh.rootView.setOnClickListener(new IconItemClickListener(this, vh));
            vh.nameView.setText(icon.label);
            vh.iconView.setImageResource(icon.iconResId);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Inflating with the application context gives the item views the application theme,
            // not this activity's.
            return new IconViewHolder(LayoutInflater.from(SelectIconActivity.this.getApplication()).inflate(R.layout.item_select_icon, parent, false));
        }

        @Override
        public int getItemCount() {
           return icons.length;
        }
    }

    public class IconViewHolder extends RecyclerView.ViewHolder{
        public View rootView;
        public ImageView iconView, selectedIcon;
        public TextView nameView;

        public IconViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            iconView = itemView.findViewById(cn.jzvd.R.id.icon);
            nameView =  itemView.findViewById(R.id.name);
            selectedIcon = itemView.findViewById(R.id.sel);
        }
    }

    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spanCount;
        public int spacing;
        public boolean includeEdge;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position

            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with spanCount 2 and spacing 20: column 0 gets left 20 and right 10,
                // column 1 gets left 10 and right 20, so the outer edges are 20 and the gap
                // between the columns is 10 + 10 = 20.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // With spanCount 2, only positions 0 and 1 form the top row and get a top offset;
                // every item gets a bottom one.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges and with spacing 20, column 0 gets left 0 and right 10 and column
                // 1 gets left 10 and right 0, and only rows after the first get a top gap; integer
                // division splits exactly only when spacing is a multiple of spanCount.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    public AlertDialog alertDialog;
}
