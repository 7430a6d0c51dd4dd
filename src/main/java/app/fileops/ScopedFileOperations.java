package app.fileops;

import java.io.File;

/**
 * The copies of videos: the same stored format as images, so the player reads them through CryptoStreams.
 */
public class ScopedFileOperations {
    public static void copyFileScoped(File src, File dst, ProgressCallback callback) throws Exception {
        FileOperations.copyFile(src, dst, callback);
    }

    public static void copyFileScopedWithCallback(File src, File dst, ProgressCallback callback) throws Exception {
        FileOperations.copyFileWithCallback(src, dst, callback);
    }
}
