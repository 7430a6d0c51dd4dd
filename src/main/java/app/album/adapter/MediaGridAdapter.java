/*
 * Displays a grid of EncryptionFile items in a RecyclerView, with an optional camera tile in front
 * when the config enables the camera. When cameraEnabled is true, adapter position 0 is the camera
 * tile and every later position maps to mediaList index position - 1. In selectMode each image
 * tile shows a check view; tapping the tile or its check button toggles the item in selectedList
 * and reports the whole list through selectListener.onChange. Outside selectMode a tap reports
 * onPictureClick instead. Callers change mediaList, selectedList and selectMode directly, and none
 * of the shown methods notify the RecyclerView when they do.
 */
package app.album.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.EncryptionConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.listener.OnPhotoSelectChangedListener;
import com.luck.picture.lib.tools.DateUtils;
import com.zentenex.album.R;
import com.zentenex.bean.model.EncryptionFile;

import app.fileops.MediaInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import androidx.annotation.NonNull;

public class MediaGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_CAMERA = 1;
    private static final int VIEW_TYPE_PICTURE = 2;

    /**
     * Holds only real media; the camera tile is not stored here, which is why getItemCount adds
     * one for it.
     */
    public List<EncryptionFile> mediaList = new ArrayList<>();
    /**
     * Bind matches entries here against the tile by getId, while toggleItemSelected adds and
     * removes them by object through List.add and List.remove.
     */
    public List<EncryptionFile> selectedList = new ArrayList<>();
    public PictureSelectionConfig config;
    public Context context;
    public OnPhotoSelectChangedListener selectListener;
    public boolean cameraEnabled;
    /**
     * Only read during bind, so a change shows once the tiles are bound again.
     */
    public boolean selectMode = false;//多选模式

    public MediaGridAdapter(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.config = config;
        cameraEnabled = config.isCamera;
    }

    /**
     * Returns the same selectedList instance, pruned in place rather than copied, keeping only
     * entries whose id still appears in mediaList. For example, mediaList ids {1, 2} and selected
     * ids {2, 5} leave selectedList holding only id 2. If selectedList is null, a new empty list
     * is returned and the field stays null.
     */
    public List<EncryptionFile> getSelectedItems() {
        if (selectedList == null) {
            return new ArrayList<>();
        }
        // Used as a set of ids: the value 1 only marks presence, so a null from get means the id
        // is absent.
        HashMap<Object, Integer> allIds = new HashMap<>();
        for(EncryptionFile mItem:mediaList){
            allIds.put(mItem.getId(),1);
        }
        //验证一下
        for(Iterator<EncryptionFile> item = selectedList.iterator(); item.hasNext();){
            if(allIds.get(item.next().getId()) == null){
                item.remove();
            }
        }
        return selectedList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CAMERA) {
            View view = LayoutInflater.from(context).inflate(R.layout.picture_item_camera, parent, false);
            return new CameraViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.picture_image_grid_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The camera tile can only sit at position 0, and only when cameraEnabled is set.
        if (cameraEnabled && position == 0) {
            return VIEW_TYPE_CAMERA;
        } else {
            return VIEW_TYPE_PICTURE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == VIEW_TYPE_CAMERA) {
            ((CameraViewHolder) holder).cameraView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        selectListener.onTakePhoto();
                    }
                }
            });
        } else {
            final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // Skips the camera slot: with the camera shown, position 3 binds mediaList index 2.
            final EncryptionFile file = mediaList.get(cameraEnabled ? position - 1 : position);
            int type = file.getType();
            boolean isVideo = type == 2;
            // Prefers the thumbnail file and falls back to the preview path when the thumbnail is
            // not an existing regular file; the check touches the disk on every bind.
            String previewPath = file.getFullThumbImagePath(context);
            File previewFile = new File(previewPath);
            if(!previewFile.isFile())previewPath = file.getFullPreviewImagePath(context);
            boolean isChecked = false;
            MediaInfo imageInfo = file.getImageInfo();
            if (selectMode) {
                // An item counts as checked when any selected entry has the same id, so a
                // different instance of the same file still shows as checked.
                for (EncryptionFile media : selectedList) {
                    if (file.getId() == media.getId()) {
                        isChecked = true;
                        break;
                    }
                }
                // Sets both the check state and the tint, since a recycled holder would otherwise
                // keep the previous item's state.
                setItemChecked(imageViewHolder, isChecked);
                imageViewHolder.checkView.setVisibility(View.VISIBLE);
                imageViewHolder.checkButton.setVisibility(View.VISIBLE);
                if (config.isMaxSelectEnabledMask) {
                }
            } else {
                // Hiding the checks and clearing the filter stops a holder recycled from select
                // mode from keeping its tint.
                imageViewHolder.checkView.setVisibility(View.GONE);
                imageViewHolder.checkButton.setVisibility(View.GONE);
                imageViewHolder.imageView.clearColorFilter();
            }
            if (isVideo) {
                //视频时长
                imageViewHolder.durationView.setVisibility(View.VISIBLE);
                // The duration text is only formatted when media info exists and the duration is
                // positive.
                if (imageInfo != null && imageInfo.duration > 0) {
                    String timeStr = DateUtils.formatDurationTime(imageInfo.duration);
                    imageViewHolder.durationView.setText(timeStr);
                }
                int resId = isVideo ? R.drawable.picture_icon_video : R.drawable.picture_icon_audio;
                imageViewHolder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
            } else {
                imageViewHolder.durationView.setVisibility(View.GONE);
            }
            // In audio choose mode a fixed placeholder is shown and no preview is loaded.
            if (config.chooseMode == PictureMimeType.ofAudio()) {
                //在列表中显示声音
                imageViewHolder.imageView.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // The image is loaded only when the static engine has been set; otherwise the
                // image view is left as it is.
                if (EncryptionConfig.encryptionGlideEngine != null) {
                    //在列表中显示图片
                    EncryptionConfig.encryptionGlideEngine.loadGridImage(context,
                            previewPath, imageViewHolder.imageView);
                }
            }
            imageViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //多选模式
                    if (selectMode) {
                        toggleItemSelected(imageViewHolder, file);
                    } else {
                        if (selectListener != null) {
                            // getAdapterPosition includes the camera offset, so this is the grid
                            // position, not the mediaList index.
                            selectListener.onPictureClick(file, holder.getAdapterPosition());
                        }
                    }
                }
            });
            // This toggles regardless of selectMode, but the button is only visible while
            // selectMode is on.
            imageViewHolder.checkButton.setOnClickListener(view -> {
                toggleItemSelected(imageViewHolder, file);
            });
        }
    }

    /**
     * Uses the check view's selected state, not membership in selectedList, to decide between add
     * and remove, then flips that state and reports the whole list.
     */
    public final void toggleItemSelected(ImageViewHolder imageViewHolder, EncryptionFile file) {
        if (!imageViewHolder.checkView.isSelected()) {
            selectedList.add(file);
        } else {
            selectedList.remove(file);
        }
        setItemChecked(imageViewHolder, !imageViewHolder.checkView.isSelected());
        if (selectListener != null) {
            selectListener.onChange(selectedList);
        }
    }

    public void setItemChecked(final ImageViewHolder holder, boolean isChecked) {
        holder.checkView.setSelected(isChecked);
        // Checked tiles get the picture_color_80 tint and unchecked ones picture_color_20, drawn
        // over the image with SRC_ATOP.
        holder.imageView.setColorFilter(ContextCompat.getColor(context, isChecked ? R.color.picture_color_80 : R.color.picture_color_20), PorterDuff.Mode.SRC_ATOP);
    }

    public class CameraViewHolder extends RecyclerView.ViewHolder {
        public View cameraView;
        public TextView cameraText;

        public CameraViewHolder(View itemView) {
            super(itemView);
            cameraView = itemView;
            cameraText = itemView.findViewById(R.id.tvCamera);
            // The label switches to the tape text in audio choose mode and is the take-picture
            // text otherwise.
            String text = config.chooseMode == PictureMimeType.ofAudio() ? context.getString(R.string.picture_tape) : context.getString(R.string.picture_take_picture);
            cameraText.setText(text);
        }
    }

    @Override
    public int getItemCount() {
        return cameraEnabled ? mediaList.size() + 1 : mediaList.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView imageView;
        public TextView checkView, gifView, longChartView, durationView;
        public View checkButton;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            imageView = itemView.findViewById(R.id.ivPicture);
            checkView = itemView.findViewById(R.id.tvCheck);
            checkButton = itemView.findViewById(R.id.btnCheck);
            durationView = itemView.findViewById(R.id.tv_duration);
            gifView = itemView.findViewById(R.id.tv_isGif);
            longChartView = itemView.findViewById(R.id.tv_long_chart);
            // Applies the custom checked background only when a style is set and its resource id
            // is non-zero.
            if (PictureSelectionConfig.style != null && PictureSelectionConfig.style.pictureCheckedStyle != 0) {
                checkView.setBackgroundResource(PictureSelectionConfig.style.pictureCheckedStyle);
            }
            // Both stay hidden until a bind in selectMode makes them visible.
            checkButton.setVisibility(View.GONE);
            checkView.setVisibility(View.GONE);
        }
    }
}
