/*
 * Shows encrypted albums in a RecyclerView, followed by one extra row for adding a new album. Each
 * album row gets its name and count, a thumbnail from EncryptionConfig.encryptionGlideEngine, and
 * a selected state that matches EncryptionConfig.selectAlbumId. A click on an album row is passed
 * to the registered listener. A click on the add row opens the create dialog. When an album is
 * created, the albums are read again, written to EncryptionConfig.encryptionAlbums and bound here.
 * Clicks do nothing until a listener is set.
 */
package com.luck.picture.lib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.config.EncryptionConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.EncryptionAlbum;
import com.luck.picture.lib.listener.OnEncryptionAlbumItemClickListener;

import app.album.callback.CreateCallback;
import app.album.dialog.CreateAlbumDialog;
import app.file.utils.EncryptionFileUtils;

import java.util.ArrayList;
import java.util.List;

public class EncryptionAlbumAdapter extends RecyclerView.Adapter<EncryptionAlbumAdapter.ViewHolder> {
    public List<EncryptionAlbum> albums = new ArrayList<>();
    public PictureSelectionConfig config;
    public final PopupWindow mPopupWindow;
    public AppCompatActivity mContext;

    public OnEncryptionAlbumItemClickListener onEncryptionAlbumItemClickListener;

    public EncryptionAlbumAdapter(PictureSelectionConfig config, AppCompatActivity mContext, PopupWindow mPopupWindow) {
        this.config = config;
        this.mContext = mContext;
        this.mPopupWindow = mPopupWindow;
    }

    public void bindAlbumData(List<EncryptionAlbum> data) {
        // The given list is stored by reference, not copied. A null list becomes an empty one, so
        // only the add row is shown.
        albums = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<EncryptionAlbum> getAlbumData() {
        return albums == null ? new ArrayList<>() : albums;
    }

    @Override
    public int getItemCount() {
        if (albums != null) {
            // The extra row is the add entry. For example, 3 albums give 4 rows: positions 0 to 2
            // are albums and position 3 is the add row.
            return albums.size() + 1;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EncryptionAlbum record = getData(position);
        // The listener check wraps both branches, so without a listener even the add row ignores
        // clicks.
        holder.itemView.setOnClickListener(v -> {
            if (this.onEncryptionAlbumItemClickListener != null) {
                // Every row is rebound on each click, before the dialog opens or the listener
                // runs.
                this.notifyDataSetChanged();
                // The add row has no record and maps to id 0. A record whose id is 0 would also
                // open the create dialog instead of reaching the listener.
                long id = record == null ? 0 : record.getId();
                if (id == 0) {
                    // 显示添加新的加密相册
                    this.createAlbum();
                } else {
                    this.onEncryptionAlbumItemClickListener.onItemClick(position, record);
                }
            }
        });
        if (record == null) {
            String addAlbumTxt = mContext.getString(R.string.add_album);
            holder.tvFolderName.setText(addAlbumTxt);
            holder.ivFirstImage.setImageResource(R.drawable.ic_add_album_list);
            holder.itemView.setSelected(false);
        } else {
            String folderName = record.getName();
            int imageNum = record.getNums();
            String firstImagePath = record.getThumb();
            if (firstImagePath == null) {
                firstImagePath = "";
            }
            // A null or empty thumbnail path is replaced with the literal "empty" before it is
            // passed to the image engine.
            String finalFirstImagePath = TextUtils.isEmpty(firstImagePath) ? "empty" : firstImagePath;
            // Any exception from the engine is only printed, so the row still gets its text and
            // selected state.
            try {
                EncryptionConfig.encryptionGlideEngine.loadEncImage(mContext, finalFirstImagePath, holder.ivFirstImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long albumId = record.getId();
            // Only the album whose id equals the shared selected id is highlighted.
            boolean isChecked = EncryptionConfig.selectAlbumId == albumId;
            holder.itemView.setSelected(isChecked);
            Context context = holder.itemView.getContext();
            // The format resource takes the album name and its image count.
            holder.tvFolderName.setText(context.getString(R.string.picture_camera_roll_num, folderName, imageNum));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_album_folder_item, parent, false);
        return new ViewHolder(view);
    }

    private EncryptionAlbum getData(int position) {
        // This depends on getItemCount adding one row. With 3 albums, position 3 returns null, and
        // the binder treats null as the add row.
        if (position == getItemCount() - 1) {
            return null;
        }
        return albums.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivFirstImage;
        public TextView tvFolderName;
        public TextView tvSign;

        public ViewHolder(View view) {
            super(view);
            ivFirstImage = view.findViewById(R.id.first_image);
            tvFolderName = view.findViewById(R.id.tv_folder_name);
            tvSign = view.findViewById(R.id.tv_sign);
        }
    }

    public void setOnEncryptionAlbumItemClickListener(OnEncryptionAlbumItemClickListener listener) {
        onEncryptionAlbumItemClickListener = listener;
    }

    /**
     * Reads the albums and their counts from the database, here and for the title lookup.
     */
    public void reloadAlbums() {
        // The shared static list is replaced, and that same instance is then bound here.
        EncryptionConfig.encryptionAlbums = EncryptionFileUtils.toEncryptionAlbums(EncryptionFileUtils.getAlbumList(0));
        bindAlbumData(EncryptionConfig.encryptionAlbums);
    }

    /**
     * Opens the create-album dialog; a new album reloads the list, here and for the title lookup.
     */
    private void createAlbum() {
        // Only onSuccess reloads the albums; an error or a cancel leaves the list as it was.
        new CreateAlbumDialog().showCreateAlbumDialog(this.mContext, new CreateCallback() {
            @Override
            public void onSuccess() {
                // 创建成功了, 刷新列表
                reloadAlbums();
            }

            @Override
            public void onError(int error) {
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
