package app.crypto.glide;

import f.g.a.m.h_2;
import f.g.a.m.o.n_2;

import java.io.InputStream;

public class EncryptedFileLoader implements n_2<EncryptedFileModel, InputStream> {

    @Override
    public n_2.a_2 a(EncryptedFileModel encryptedFileModel, int width, int height, h_2 options) {
        return new n_2.a_2<>(new f.g.a.r.b_2(encryptedFileModel), new EncryptedFileFetcher(encryptedFileModel));
    }

    @Override
    public boolean a(EncryptedFileModel encryptedFileModel) {
        // Any non-null model is accepted; the path is checked for null only later, in the fetcher.
        return encryptedFileModel != null;
    }
}
