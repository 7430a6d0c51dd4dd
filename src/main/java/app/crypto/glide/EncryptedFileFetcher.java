package app.crypto.glide;

import androidx.annotation.NonNull;

import app.crypto.core.CryptoStreams;

import f.g.a.f_2;
import f.g.a.m.m.d_2;

import java.io.File;
import java.io.InputStream;

public class EncryptedFileFetcher implements d_2<InputStream>  {
    public EncryptedFileModel model;

    public EncryptedFileFetcher(EncryptedFileModel model) {
        this.model = model;
    }

    @Override
    public void b() {

    }

    @Override
    public void cancel() {

    }

    @NonNull
    @Override
    public Class<InputStream> a() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public f.g.a.m.a_2 getDataSource() {
        // Reported as LOCAL because the stream comes from a file on the device.
        return f.g.a.m.a_2.LOCAL;
    }

    @Override
    public void a(@NonNull f_2 priority, @NonNull d_2.a_2<? super InputStream> callback) {
        try {
            // With a null path, the callback is never called.
            if (this.model.path == null) return;

            File f = new File(this.model.path);
            InputStream is = CryptoStreams.openInputStream(f);
            callback.a(is);
        } catch (Exception e) {
            // Any exception is only printed, and the callback is not called here either.
            e.printStackTrace();
        }
    }
}
