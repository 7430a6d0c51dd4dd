/*
 * Glide data fetcher that gives Glide an InputStream opened through CryptoStreams on the model's
 * file path. loadData opens the stream and reports it, or reports the exception if the path is
 * null or opening fails. Glide then calls cleanup, which closes the stream kept in the field.
 * cancel does nothing, so a load that has started runs to its end.
 */
package app.crypto.glide;

import androidx.annotation.NonNull;

import app.crypto.core.CryptoStreams;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class EncryptedFileFetcher implements DataFetcher<InputStream>  {
    public EncryptedFileModel model;
    public InputStream stream;

    public EncryptedFileFetcher(EncryptedFileModel model) {
        this.model = model;
    }

    @Override
    public void cleanup() {
        try {
            // A null stream means loadData failed before opening anything; errors from close are
            // dropped because cleanup can't report them.
            if (stream != null) stream.close();
        } catch (Exception e) {
        }
    }

    @Override
    public void cancel() {

    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // LOCAL tells Glide the bytes come from storage on the device.
        return DataSource.LOCAL;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        try {
            // A null path is turned into a FileNotFoundException and reported through
            // onLoadFailed, not thrown to the caller.
            if (this.model.path == null) throw new FileNotFoundException("no path");
            File f = new File(this.model.path);
            stream = CryptoStreams.openInputStream(f);
            callback.onDataReady(stream);
        } catch (Exception e) {
            callback.onLoadFailed(e);
        }
    }
}
