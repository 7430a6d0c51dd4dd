/*
 * Shows a full-screen swipeable preview of the media list held in PreviewMediaHolder. It opens at
 * the page given by the "position" extra, and the title reads "page of count". PreviewHost adapts
 * the list to pages and calls back through onActivityBackPressed. PreviewPageChangeListener is
 * given this activity to follow page changes. Leaving runs onBackPressed's exit animation, and
 * onDestroy releases the handler, the animation and the adapter's view cache.
 */
package com.zentenex;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.widget.PreviewViewPager;
import com.zentenex.album.R;
import com.zentenex.base.BActivity;

import app.album.callback.PreviewPageChangeListener;
import app.album.adapter.PreviewHost;
import app.album.data.PreviewMediaHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览页面
 *
 */
public class EncryptionPicturePreviewActivity extends BActivity implements View.OnClickListener,PreviewHost.BackCallback {
    /**
     * Zero-based index of the page shown; it starts at the "position" extra, defaulting to 0.
     */
    public int currentPosition;
    public PreviewViewPager previewPager;
    public PictureSelectionConfig selectionConfig;
    public int mediaCount;
    public TextView titleView;
    public Animation animation;
    public Handler handler;
    public PreviewHost previewAdapter;
    public int mediaPosition;
    public CheckBox selectCheckBox;


    /**
     * Both branches finish first and then set the exit transition with 0 as the enter animation.
     * If activityPreviewExitAnimation is non-zero it is used. Otherwise activityExitAnimation is
     * used if non-zero, and if not, picture_anim_exit. Example: a style with preview-exit 0 and
     * exit animation X uses X.
     */
    @Override
    public void onBackPressed() {
        PictureWindowAnimationStyle windowAnimationStyle = selectionConfig.windowAnimationStyle;
        int exitAnim = R.anim.picture_anim_exit;
        if (windowAnimationStyle != null && windowAnimationStyle.activityPreviewExitAnimation != 0) {
            finish();
            PictureWindowAnimationStyle currentStyle = selectionConfig.windowAnimationStyle;
            if (currentStyle != null && currentStyle.activityPreviewExitAnimation != 0) {
                exitAnim = currentStyle.activityPreviewExitAnimation;
            }
            overridePendingTransition(0, exitAnim);
        } else {
            finish();
            PictureWindowAnimationStyle currentStyle = selectionConfig.windowAnimationStyle;
            if (currentStyle != null && currentStyle.activityExitAnimation != 0) {
                exitAnim = currentStyle.activityExitAnimation;
            }
            overridePendingTransition(0, exitAnim);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null gives the base class no saved state to restore, even when the activity is
        // recreated.
        super.onCreate(null);
        setContentView(R.layout.encryption_picture_preview);
        try {
            // If the fullscreen flags cannot be set, the failure is ignored and the preview opens
            // windowed.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception ignored) {
        }
        selectionConfig = PictureSelectionConfig.getInstance();

        List<LocalMedia> data = PreviewMediaHolder.getInstance().previewMedia;
        // A null holder list becomes an empty local list, so mediaCount is 0. That list is not
        // stored back, so onDestroy finds null and clears nothing.
        if (data == null) {
            data = new ArrayList<>();
        }
        mediaCount = data.size();
        // The position is not checked against mediaCount here.
        currentPosition = getIntent().getIntExtra("position",0);


        previewPager = findViewById(R.id.preview_pager);
        titleView = findViewById(com.luck.picture.lib.R.id.picture_title);
        selectCheckBox = findViewById(R.id.cb_original);
        previewPager.addOnPageChangeListener(new PreviewPageChangeListener(this));
        previewAdapter =new PreviewHost(selectionConfig,this);

        System.out.println("bindData:" + data.size());
        // The adapter keeps this same list instance, which onDestroy clears on close.
        previewAdapter.mediaList = data;
        previewPager.setAdapter(previewAdapter);
        // The adapter must be set first so the pager has pages to select.
        previewPager.setCurrentItem(currentPosition);
        setTitle();
    }

    @Override
    public void onClick(View v) {
        //NOOP
    }


    /**
     * Converts the zero-based position to a one-based number. Example: currentPosition 2 with 5
     * items formats the arguments 3 and 5.
     */
    public final void setTitle() {
        titleView.setText(getString(R.string.picture_preview_image_num,(currentPosition + 1),mediaCount));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the preview is closed, clears the shared holder list so the next preview does not
        // start with this one's items; a recreated preview still reads it.
        List<LocalMedia> data = PreviewMediaHolder.getInstance().previewMedia;
        if (data != null && isFinishing()) {
            data.clear();
        }
        // Passing null removes every pending callback and message before the handler is dropped.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
        // The view cache is emptied and nulled, so the adapter no longer holds page views after
        // destruction.
        if (previewAdapter != null) {
            if (previewAdapter.viewCache != null) {
                previewAdapter.viewCache.clear();
                previewAdapter.viewCache= null;
            }
        }
    }

    /**
     * The adapter's back request takes the same exit path, including the animation choice, as the
     * system back button.
     */
    @Override
    public void onActivityBackPressed() {
        onBackPressed();
    }
}
