package app.album.data;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Hands the album's media from the grid to the preview screen.
 */
public class PreviewMediaHolder {
    public static final PreviewMediaHolder instance = new PreviewMediaHolder();
    public List<LocalMedia> previewMedia;

    public static PreviewMediaHolder getInstance() {
        return instance;
    }
}
