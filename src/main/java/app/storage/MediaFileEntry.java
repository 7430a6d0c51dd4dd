/*
 * Builds the storage paths for a new media file from an md5 of the given string plus the current
 * time in milliseconds. The main, preview and thumbnail paths are relative, placed under a
 * per-type folder and a subfolder named by the hash's first character, and the getters resolve
 * them against getSaveDirectory on every call. The two temporary paths are absolute paths in the
 * app cache directory.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;

import app.tools.android.core.common.util.KeyValueStore;

import java.io.File;

public class MediaFileEntry {
    public String mainPath;
    public String previewPath;
    public String thumbPath;
    public String previewTmpPath;
    public String thumbTmpPath;
    public String fileName;

    /**
     * For example, with type 1 and a hash starting "ab", the directory is "/en_1/a/" and the
     * preview path equals the main path; for type 2 the main path gets the ".aitrip" suffix and
     * the preview gets "_pr". The thumbnail always ends in "_tb".
     */
    public static MediaFileEntry create(Context context, int type, String str) {
        str = KeyValueStore.md5(str + "_" + System.currentTimeMillis());
        String dir = "/en_" + type + "/" + str.substring(0, 1) + "/";
        MediaFileEntry mediaFileEntry = new MediaFileEntry();
        mediaFileEntry.mainPath = dir + str;
        if (type == 2) {
            mediaFileEntry.mainPath = dir + str + ".aitrip";
        }
        mediaFileEntry.fileName = str;
        mediaFileEntry.previewPath = type == 1 ? dir + str : dir + str + "_pr";
        mediaFileEntry.thumbPath = dir + str + "_tb";
        mediaFileEntry.previewTmpPath = new File(context.getCacheDir(), str + "_make_preview_tmp").getPath();
        mediaFileEntry.thumbTmpPath = new File(context.getCacheDir(), str + "_make_thumb_tmp").getPath();
        return mediaFileEntry;
    }

    /**
     * Creates the YMalbum/image folders under external storage and falls back to the app's
     * external "image" files directory if that path is not a directory or any step throws.
     */
    public static String getSaveDirectory(Context context) {
        try {
            File sdDir = Environment.getExternalStorageDirectory();
            File YMalbum = new File(sdDir, "YMalbum");
            if (!YMalbum.exists()) {
                YMalbum.mkdir();
            }
            File image = new File(YMalbum, "image");
            if (!image.exists()) {
                image.mkdir();
            }
            if (image.isDirectory()) {
                return image.getAbsolutePath();
            } else {
                return context.getExternalFilesDir("image").getAbsolutePath();
            }
        } catch (Exception e) {
            return context.getExternalFilesDir("image").getAbsolutePath();
        }
    }

    public String getMainPath(Context context) {
        // The stored relative paths already begin with "/", so the joined result contains a double
        // slash.
        return getSaveDirectory(context) + "/" + mainPath;
    }

    public String getPreviewPath(Context context) {
        return getSaveDirectory(context) + "/" + previewPath;
    }

    public String getThumbPath(Context context) {
        return getSaveDirectory(context) + "/" + thumbPath;
    }
}
