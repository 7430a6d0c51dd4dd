/*
 * Glide model loader for EncryptedFileModel: each load gets a new EncryptedFileFetcher and is
 * keyed by an ObjectKey of the model, so Glide's cache identity follows the model's equals and
 * hashCode.
 */
package app.crypto.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class EncryptedFileLoader implements ModelLoader<EncryptedFileModel, InputStream> {

    @Override
    public LoadData<InputStream> buildLoadData(EncryptedFileModel encryptedFileModel, int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(encryptedFileModel), new EncryptedFileFetcher(encryptedFileModel));
    }

    @Override
    public boolean handles(EncryptedFileModel encryptedFileModel) {
        // Any non-null model is accepted; width, height and options play no part in the load.
        return encryptedFileModel != null;
    }
}
