/*
 * Glide model that carries a file path, passed both to GlideUrl and to the path field that the
 * fetcher reads.
 */
package app.crypto.glide;

import com.bumptech.glide.load.model.GlideUrl;

public class EncryptedFileModel extends GlideUrl {
    public String path;

    public EncryptedFileModel(String path) {
        super(path);

        this.path = path;
    }
}
