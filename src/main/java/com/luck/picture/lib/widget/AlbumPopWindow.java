/*
 * Shows the album list as a full-width popup over the host activity, its rows filled from
 * EncryptionConfig.encryptionAlbums through EncryptionAlbumAdapter. The constructor builds the
 * adapter first, because the overridden getHeight sizes the popup from the adapter's row count. It
 * then inflates the layout, picks the arrow drawables and calls initView to bind the list. showup
 * dims the activity window and places the popup, and dismiss undoes that dimming and fades the
 * background. Item taps go to whatever listener is passed through to the adapter.
 */
package com.luck.picture.lib.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.adapter.EncryptionAlbumAdapter;
import com.luck.picture.lib.config.EncryptionConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.listener.OnEncryptionAlbumItemClickListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.AnimUtils;
import com.luck.picture.lib.tools.AttrsUtils;
import com.luck.picture.lib.tools.ScreenUtils;

public class AlbumPopWindow extends PopupWindow{
    public int chooseMode;
    public Activity context;
    public View window;
    public ImageView ivArrowView;
    public RecyclerView mRecyclerView;
    public EncryptionAlbumAdapter adapter;
    public View rootView;
    public View rootViewBg;
    /**
     * Set only while super.dismiss runs, so a dismiss call made during it returns at once instead
     * of restoring the window twice.
     */
    public boolean isDismiss = false;
    /**
     * 60% of the screen height; caps the popup both in the constructor and in showup.
     */
    public int maxHeight;
    public PictureSelectionConfig config;

    public Drawable drawableUp;
    public Drawable drawableDown;

    public AlbumPopWindow(AppCompatActivity context, PictureSelectionConfig config) {
        this.context = context;
        this.config = config;
        this.adapter = new EncryptionAlbumAdapter(config, context, this);
        adapter.bindAlbumData(EncryptionConfig.encryptionAlbums);
        // Example: a 76 px row and 10 albums give 760; on a 1000 px screen the cap is 600, so the
        // popup gets 600.
        int height = getHeight();
        maxHeight = (int) (ScreenUtils.getScreenHeight(context) * 0.6);
        if (height > maxHeight) {
            height = maxHeight;
        }
        this.window = LayoutInflater.from(context).inflate(R.layout.picture_window_folder, null);
        // 设置弹出窗体的View
        this.setContentView(window);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(height);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.SelectAlbumThemeWindowStyle);

        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // style takes precedence. A zero resource id there leaves that arrow drawable null.
        PictureParameterStyle style = PictureSelectionConfig.style;
        if (style != null) {
            // 更改标题栏箭头方向
            if (style.pictureTitleUpResId != 0) {
                drawableUp = ContextCompat.getDrawable(context, style.pictureTitleUpResId);
            }
            if (style.pictureTitleDownResId != 0) {
                drawableDown = ContextCompat.getDrawable(context, style.pictureTitleDownResId);
            }
        } else {
            // Without a style object the WeChat theme uses fixed icons; otherwise config ids win,
            // and a zero id falls back to the theme attribute, then the bundled arrow.
            if (config.isWeChatStyle) {
                drawableUp = ContextCompat.getDrawable(context, R.drawable.picture_icon_wechat_up);
                drawableDown = ContextCompat.getDrawable(context, R.drawable.picture_icon_wechat_down);
            } else {
                drawableUp = config.upResId != 0 ? ContextCompat.getDrawable(context, config.upResId) :
                        AttrsUtils.getTypeValueDrawable(context, R.attr.picture_arrow_up_icon, R.drawable.picture_icon_arrow_up);
                drawableDown = config.downResId != 0 ? ContextCompat.getDrawable(context, config.downResId) :
                        AttrsUtils.getTypeValueDrawable(context, R.attr.picture_arrow_down_icon, R.drawable.picture_icon_arrow_down);
            }
        }
        // Must follow inflation, since initView looks up views inside window.
        initView();
    }

    public void initView() {
        rootViewBg = window.findViewById(R.id.rootViewBg);
        mRecyclerView = window.findViewById(R.id.folder_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        rootView = window.findViewById(R.id.rootView);
        // Tapping the background area around the list closes the popup.
        rootViewBg.setOnClickListener(view -> dismiss());
    }

    public boolean isEmpty() {
        // True when the adapter's album list has no entries.
        return adapter.getAlbumData().size() == 0;
    }

    /**
     * Overrides PopupWindow's height getter, so it ignores the value given to setHeight and
     * returns rows times (thumb height plus top and bottom padding), each dimension truncated to
     * int. With a 60 px thumb and 8 px padding a row is 76 px, so 3 albums give 228.
     */
    @Override
    public int getHeight() {
        int padding = (int) context.getResources().getDimension(R.dimen.ablum_view_padding);
        int rowHeight = (int) context.getResources().getDimension(R.dimen.ablum_thumb_height) + padding * 2;
        return adapter.getItemCount() * rowHeight;
    }

    public void setOnEncryptionAlbumItemClickListener(OnEncryptionAlbumItemClickListener listener) {
        adapter.setOnEncryptionAlbumItemClickListener(listener);
    }

    /**
     * Same effect as the method above; both hand the listener to the adapter.
     */
    public void setOnAlbumItemClickListener(OnEncryptionAlbumItemClickListener listener) {
        adapter.setOnEncryptionAlbumItemClickListener(listener);
    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            // On API 24 exactly, the popup is placed by hand just below the anchor, at the
            // anchor's window y plus its height; other versions use the default drop-down.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                //7.0兼容处理
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
            } else {
                super.showAsDropDown(anchor);
            }
            isDismiss = false;
            ivArrowView.setImageDrawable(drawableUp);
            AnimUtils.rotateArrow(ivArrowView, true);
            // The background fades to full opacity over 250 ms after a 250 ms delay; any failure
            // while showing is printed and swallowed.
            rootViewBg.animate().alpha(1F)
                    .setDuration(250)
                    .setStartDelay(250)
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        if (isDismiss) {
            return;
        }
        // Undoes showup: restores full window alpha and removes the dim flag before the popup
        // closes.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1f;
        context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);

        // The 50 ms fade is only started; super.dismiss follows at once without waiting for it.
        rootViewBg.animate().alpha(0).setDuration(50).start();
        isDismiss = true;
        super.dismiss();
        isDismiss = false;
    }

    public void showup(View anchorView) {
        // Dims the activity window to 40% alpha behind the popup; dismiss restores it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.40f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);

        window.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The row-count height, capped at maxHeight as the popup is.
        int height = Math.min(this.getHeight(), maxHeight);
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // Uses bottom gravity, with x taken from the anchor's left edge on screen and y offset by
        // minus the capped height.
        this.showAtLocation(anchorView, Gravity.BOTTOM, location[0], -height);
    }
}
