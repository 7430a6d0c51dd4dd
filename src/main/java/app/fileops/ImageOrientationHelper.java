package app.fileops;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

/**
 * Rotation and format of stored media, read before the source is removed.
 */
public class ImageOrientationHelper {
    // The EXIF rotation in degrees of an image at a file:// address.
    public static int getOrientation(Context context, String uri) {
        try {
            ExifInterface exif = new ExifInterface(Uri.parse(uri).getPath());
            return exif.getRotationDegrees();
        } catch (Exception e) {
            return 0;
        }
    }

    // Fills in the size, rotation and MIME type of a video file.
    public static void getVideoInfo(MediaInfo info, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            info.width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            info.height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            info.orientation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            info.mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        } catch (Exception e) {
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
        if (info.mimeType == null) {
            info.mimeType = "video/mp4";
        }
    }

    public static int parse(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
