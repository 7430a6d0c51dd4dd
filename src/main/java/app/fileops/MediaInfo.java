package app.fileops;

/**
 * Size, rotation and duration of a stored file, kept as JSON in its row.
 */
public class MediaInfo {
    public int width;
    public int height;
    public int orientation;
    public long duration;
    public String mimeType;
    public String extra;

    public MediaInfo() {
    }
}
