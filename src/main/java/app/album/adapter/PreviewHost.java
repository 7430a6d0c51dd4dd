package app.album.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageDecoder;
import com.luck.picture.lib.widget.longimage.ImageRegionDecoder;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.zentenex.album.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.crypto.core.CryptoStreams;
import app.crypto.glide.EncryptedFileModel;
import ezy.ui.layout.LoadingLayout;

/**
 * One page per stored image, decrypted: long images in a SubsamplingScaleImageView, others through
 * Glide. A tap goes back.
 */
public class PreviewHost extends PagerAdapter {
    public List<LocalMedia> mediaList = new ArrayList<>();
    public SparseArray<View> viewCache = new SparseArray<>();
    public PictureSelectionConfig config;
    public BackCallback callback;

    public interface BackCallback {
        void onActivityBackPressed();
    }

    public PreviewHost(PictureSelectionConfig config, BackCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    public LocalMedia getItem(int position) {
        return position >= 0 && position < mediaList.size() ? mediaList.get(position) : null;
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        viewCache.remove(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.encryption_preview_item, container, false);
        viewCache.put(position, view);
        final LoadingLayout loadingLayout = view.findViewById(R.id.loading_layout);
        PhotoView imageView = view.findViewById(R.id.preview_image);
        SubsamplingScaleImageView longImg = view.findViewById(R.id.longImg);
        imageView.setOnViewTapListener((v, x, y) -> callback.onActivityBackPressed());
        longImg.setOnClickListener(v -> callback.onActivityBackPressed());
        loadingLayout.showLoading();
        LocalMedia media = getItem(position);
        if (MediaUtils.isLongImg(media)) {
            longImg.setVisibility(View.VISIBLE);
            longImg.setOnImageEventListener(new ImageViewerListener(this, loadingLayout, view.findViewById(R.id.image_container)));
            longImg.setRegionDecoderClass(EncryptedRegionDecoder.class);
            longImg.setBitmapDecoderClass(EncryptedImageDecoder.class);
            longImg.setImage(ImageSource.uri(media.getPath()));
        } else {
            Glide.with(container.getContext()).load(new EncryptedFileModel(media.getPath())).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    loadingLayout.showContent();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    loadingLayout.showContent();
                    return false;
                }
            }).into(imageView);
        }
        container.addView(view, 0);
        return view;
    }

    // Decodes a long image small enough for one bitmap from its decrypted content.
    public static class EncryptedImageDecoder implements ImageDecoder {
        @Override
        public Bitmap decode(Context context, Uri uri) throws Exception {
            try (InputStream in = CryptoStreams.openInputStream(new File(uri.getPath()))) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new Exception("not an image: " + uri);
                }
                return bitmap;
            }
        }
    }

    // Decodes the regions of a long image from its decrypted content.
    public static class EncryptedRegionDecoder implements ImageRegionDecoder {
        public BitmapRegionDecoder decoder;

        @Override
        public Point init(Context context, Uri uri) throws Exception {
            try (InputStream in = CryptoStreams.openInputStream(new File(uri.getPath()))) {
                decoder = BitmapRegionDecoder.newInstance(in, false);
            }
            return new Point(decoder.getWidth(), decoder.getHeight());
        }

        @Override
        public synchronized Bitmap decodeRegion(Rect rect, int sampleSize) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            return decoder.decodeRegion(rect, options);
        }

        @Override
        public synchronized boolean isReady() {
            return decoder != null && !decoder.isRecycled();
        }

        @Override
        public synchronized void recycle() {
            decoder.recycle();
        }
    }
}
