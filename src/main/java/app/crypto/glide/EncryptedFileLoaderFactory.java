/*
 * Glide builds EncryptedFileLoader instances through this factory for
 * EncryptedFileModel-to-InputStream loads; the factory keeps no state, so teardown has nothing to
 * release.
 */
package app.crypto.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class EncryptedFileLoaderFactory implements ModelLoaderFactory<EncryptedFileModel, InputStream> {
    @NonNull
    @Override
    public ModelLoader<EncryptedFileModel, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        // The multi-factory is not used because this loader does not delegate to other loaders.
        return new EncryptedFileLoader();
    }

    @Override
    public void teardown() {
    }
}
