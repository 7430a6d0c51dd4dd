/*
 * Album picker for moving photos. The caller passes the source album id, the photo count, a
 * thumbnail path and the selected ids as extras; the screen shows the count and the thumbnail and
 * lists albums through AlbumAdapter. Picking an album returns RESULT_OK with the target id, the
 * source id and the selected ids, then finishes. A click that delivers no album opens the
 * create-album dialog instead. Back and finish both play the same exit animation.
 */
package com.zentenex;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qualalia.filemanager.base.App;
import com.luck.picture.lib.R;
import com.zentenex.bean.model.Album;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import ui.base.BaseThemedActivity;
import app.crypto.glide.EncryptedFileModel;
import app.album.adapter.AlbumAdapter;
import app.album.callback.AlbumItemClickListener;
import app.album.dialog.CreateAlbumDialog;
import app.album.callback.MoveCompleteCallback;

public class MovePhotoActivity extends BaseThemedActivity {

    @BindView(com.zentenex.album.R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(com.zentenex.album.R.id.select_photo_thumb)
    public ImageView selectPhotoThumb;

    @BindView(com.zentenex.album.R.id.select_photo_num)
    public TextView selectPhotoNum;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    public AlbumAdapter adapter;
    /**
     * Stays 0 when the caller sends no source album id.
     */
    public long fromAlbumId;
    /**
     * Starts as "", but getStringExtra returns null when the extra is absent, so the field can be
     * null after onCreate and is passed on unchanged.
     */
    public String selectedIds = "";

    @Override
    public void initViews() {

    }

    @Override
    public boolean useStatusBarPadding() {
        return false;
    }

    @Override
    public boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fromAlbumId = 0;
        String moveThumb = "";
        int moveNums = 0;

        Intent mIntent = getIntent();
        if (mIntent != null) {
            fromAlbumId = mIntent.getLongExtra("INTENT_EXTRA_MOVE_FORM_ALUBMID", 0);
            moveNums = mIntent.getIntExtra("INTENT_EXTRA_MOVE_NUMS", 0);
            moveThumb = mIntent.getStringExtra("INTENT_EXTRA_MOVE_THUMB");
            selectedIds = mIntent.getStringExtra("INTENT_EXTRA_MOVE_IDS");
        }
        // The bound views are used right after super.onCreate, so they must already be bound by
        // then. The count fills the move_pictures_num format, e.g. 3 for three selected photos, or
        // 0 when the extra is missing.
        selectPhotoNum.setText(getString(com.zentenex.album.R.string.move_pictures_num, moveNums));
        adapter = new AlbumAdapter(this);
        // The source album id is given to the adapter before loadAlbums runs.
        adapter.albumId = fromAlbumId;
        adapter.loadAlbums();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size tells RecyclerView that changes to its items do not change its own size, so
        // it skips a full relayout for them.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        adapter.clickListener = new AlbumItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Album album) {
                // A click that delivers no album opens the create-album dialog instead of
                // returning a result.
                if (album == null) {
                    openCreateAlbumDialog(MovePhotoActivity.this);
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("INTENT_EXTRA_MOVE_TO_ALUBMID", album.getId());
                    mIntent.putExtra("INTENT_EXTRA_MOVE_FORM_ALUBMID", fromAlbumId);
                    mIntent.putExtra("INTENT_EXTRA_MOVE_IDS", selectedIds);
                    // The target, the source and the selected ids go back to the caller.
                    MovePhotoActivity.this.setResult(RESULT_OK, mIntent);
                    MovePhotoActivity.this.finish();
                }
            }

        };

        // isEmpty also covers null, so without a thumbnail extra the thumbnail view is left
        // untouched.
        if (!TextUtils.isEmpty(moveThumb)) {
            RequestManager requestManager = Glide.with(App.c);
            EncryptedFileModel model = new EncryptedFileModel(moveThumb);
            RequestBuilder request = requestManager.asDrawable();
            // The raw RequestBuilder type makes each option call return Glide's base options type,
            // hence the casts. The chain applies center crop, caches everything on disk, keeps the
            // memory cache, and shows the empty-album drawable when loading fails.
            request = request.load(model);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) request.centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .skipMemoryCache(false))
                    .error(com.zentenex.album.R.drawable.ic_album_empty))
                    .into(selectPhotoThumb);
        }
    }

    /**
     * Creates a new dialog on each call and passes it the activity together with a
     * MoveCompleteCallback built on that same activity.
     */
    public static void openCreateAlbumDialog(MovePhotoActivity activity) {
        CreateAlbumDialog dialog = new CreateAlbumDialog();
        dialog.showCreateAlbumDialog(activity, new MoveCompleteCallback(activity));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Enter animation 0 means the screen underneath appears without an animation, while this
        // one plays the exit animation.
        overridePendingTransition(0, com.zentenex.album.R.anim.picture_anim_exit);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //Set up Toolbar
        if (mToolbar != null) {
            // The home icon is hidden and the up arrow is shown in its place.
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public int getLayoutId() {
        return com.zentenex.album.R.layout.activity_move_photo;
    }

    @Override
    public void finish() {
        // Overriding finish applies the exit animation to every close, including the result path
        // in the album click listener.
        super.finish();
        overridePendingTransition(0, com.zentenex.album.R.anim.picture_anim_exit);
    }

}
