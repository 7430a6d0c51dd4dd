package app.fileops;

import app.crypto.core.CryptoStreams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies into the vault (encrypting) and out of it (decrypting), reporting progress 0 to 100; 100
 * comes once, at the end.
 */
public class FileOperations {

    // Restores a stored file as plain content.
    public static void copyFile(File src, File dst, ProgressCallback callback) throws Exception {
        copy(CryptoStreams.openInputStream(src), new FileOutputStream(dst), src.length(), callback);
    }

    // Stores a plain file encrypted.
    public static void copyFileWithCallback(File src, File dst, ProgressCallback callback) throws Exception {
        copy(new FileInputStream(src), CryptoStreams.openOutputStream(new FileOutputStream(dst)), src.length(), callback);
    }

    public static void copy(InputStream in, OutputStream out, long total, ProgressCallback callback) throws Exception {
        try {
            byte[] buffer = new byte[64 * 1024];
            long done = 0;
            int step = 0;
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                int now = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
                if (callback != null && now > step) {
                    step = now;
                    callback.onProgress(step);
                }
            }
        } finally {
            in.close();
            out.close();
        }
        if (callback != null) {
            callback.onProgress(100);
        }
    }
}
