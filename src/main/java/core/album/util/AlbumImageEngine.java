package core.album.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.zentenex.album.R;

import app.crypto.glide.EncryptedFileModel;

/**
 * The app's Glide engine for the picker. With encrypted set it loads stored files, through the
 * decrypting loader.
 */
public class AlbumImageEngine implements ImageEngine {
    public static AlbumImageEngine instance;
    public boolean encrypted;

    public AlbumImageEngine(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public static AlbumImageEngine getInstance() {
        if (instance == null) {
            instance = new AlbumImageEngine(false);
        }
        return instance;
    }

    public Object model(String path) {
        return encrypted ? new EncryptedFileModel(path) : path;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(model(url)).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        loadImage(context, url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(model(url)).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(model(url)).centerCrop().into(imageView);
    }

    // An album cover: a stored file, or the empty-album picture when it cannot be read.
    public void loadEncImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(new EncryptedFileModel(path)).centerCrop().error(R.drawable.ic_album_empty).into(imageView);
    }
}
