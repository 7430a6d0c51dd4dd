package app.crypto.glide;

import androidx.annotation.NonNull;

import f.g.a.m.o.n_2;
import f.g.a.m.o.o_2;
import f.g.a.m.o.r;

import java.io.InputStream;

public class EncryptedFileLoaderFactory implements o_2<EncryptedFileModel, InputStream> {
    @NonNull
    @Override
    public n_2<EncryptedFileModel, InputStream> a(@NonNull r r) {
        // A fresh loader per call; it holds no state, so the argument is not used.
        return new EncryptedFileLoader();
    }
}
