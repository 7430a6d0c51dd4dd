/*
 * Looks up the toolbar, the album list, the thumbnail and the count views in the given source by
 * ID and assigns them to the activity's fields; unbind clears all four. findRequiredViewAsType
 * throws when a view is missing or has another type, so the layout must contain all four IDs with
 * matching view types.
 */
package com.zentenex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class MovePhotoActivity_ViewBinding implements Unbinder {
    public MovePhotoActivity target;

    @UiThread
    public MovePhotoActivity_ViewBinding(MovePhotoActivity target, View source) {
        this.target = target;

        // The toolbar ID comes from the picture library's R class, while the other three come from
        // the album module's R class.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.selectPhotoThumb = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.select_photo_thumb, "field 'selectPhotoThumb'", ImageView.class);
        target.selectPhotoNum = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.select_photo_num, "field 'selectPhotoNum'", TextView.class);
    }

    @Override
    public void unbind() {
        MovePhotoActivity target = this.target;
        // A second unbind throws, because the first call nulls the target; after unbind, all four
        // view fields of the activity are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.recyclerView = null;
        target.selectPhotoThumb = null;
        target.selectPhotoNum = null;
    }
}
