package app.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zentenex.album.R;

import app.data.Refresh;
import app.pkg.util.bus.RxBus;
import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The unzip: extracts the archive (first parameter) into the folder (second parameter). Entries
 * whose names lead outside that folder are left out.
 */
public class FileOperationTask extends AsyncTask<File, Void, Boolean> {
    public final Activity activity;

    public FileOperationTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean doInBackground(File... files) {
        File archive = files[0];
        File dest = files[1];
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(archive))) {
            String root = dest.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(root))
                    continue;
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = zip.read(buffer)) > 0)
                        os.write(buffer, 0, n);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onPostExecute(Boolean ok) {
        if (ok)
            Toasty.success(activity, activity.getString(R.string.fm_unzip_done), Toast.LENGTH_SHORT, true).show();
        else
            Toasty.error(activity, activity.getString(R.string.fm_unzip_failed), Toast.LENGTH_SHORT, true).show();
        RxBus bus = RxBus.Holder.INSTANCE;
        if (bus.subject.hasObservers())
            bus.subject.onNext(new Refresh());
    }
}
