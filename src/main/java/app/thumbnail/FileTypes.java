package app.thumbnail;

import com.zentenex.album.R;

import app.pkg.util.FileExtensions;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * File kinds by extension, and the list icon of each extension.
 */
public class FileTypes {
    public static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    public static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov");
    public static final List<String> AUDIOS = Arrays.asList("mp3", "wav", "ogg", "m4a", "aac", "flac");
    public static final List<String> TEXTS = Arrays.asList("txt", "log", "xml", "json", "html", "csv", "md");
    public static final List<String> ARCHIVES = Arrays.asList("zip", "rar", "7z", "tar", "gz");

    public static final Map<String, Integer> iconResources = new HashMap<>();

    static {
        for (String e : IMAGES) iconResources.put(e, R.drawable.type_image);
        for (String e : VIDEOS) iconResources.put(e, R.drawable.type_video);
        for (String e : AUDIOS) iconResources.put(e, R.drawable.type_audio);
        for (String e : TEXTS) iconResources.put(e, R.drawable.type_text);
        for (String e : ARCHIVES) iconResources.put(e, R.drawable.type_zip);
        iconResources.put("apk", R.drawable.type_apk);
    }

    public static boolean isImage(File file) {
        return IMAGES.contains(FileExtensions.getExtension(file.getName()));
    }

    public static boolean isVideo(File file) {
        return VIDEOS.contains(FileExtensions.getExtension(file.getName()));
    }
}
