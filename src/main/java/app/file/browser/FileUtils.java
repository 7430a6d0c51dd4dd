/*
 * Helpers for file metadata. They look up a file path in MediaStore for a content Uri and resolve
 * a MIME type from the extension in a file name.
 */
package app.file.browser;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;

public class FileUtils {

    /**
     * Returns the DATA column of the first matching row. It returns null when the query gives no
     * cursor or no rows, lacks the column, or throws. try-with-resources closes the cursor on
     * every path.
     */
    public static String queryDataPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (columnIndex < 0) return null;
                return cursor.getString(columnIndex);
            }
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * 获取当前文件类型，以MIMETYPE类型返回
     * 打开图片/视频/音频等
     *
     * @param file 文件
     * @return MIMETYPE类型
     */
    public static String getMimeType(final File file) {
        /* Select the extension. */
        String extension = getFileExtension(file.getName());
        // The extension keeps its leading dot, so ".mp4" becomes "mp4" before the lookup. A name
        // ending in a dot looks up an empty string, and an unknown extension gives null.
        if (extension.length() > 0)
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
        /* Default to binary data. */
        return "application/octet-stream";
    }

    /**
     * 获取文件扩展名
     *
     * @param fullName 源文件名
     * @return 扩展名
     */
    public static String getFileExtension(final String fullName) {
        /* Verify the parameters. */
        if (fullName == null)
            return null;
        /* Determine the last dot. */
        int dotIndex = fullName.lastIndexOf(".");
        /* Return the extension. */
        if (dotIndex >= 0)
            return fullName.substring(dotIndex);
        /* No extension. */
        return "";
    }
}
