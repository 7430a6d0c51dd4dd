package app.task;

import android.content.Context;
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
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips the given paths, folders with their contents, into the archive target.
 */
public class ArchiveTask extends AsyncTask<String, Void, Boolean> {
    public final Context context;
    public final String target;

    public ArchiveTask(Context context, String target) {
        this.context = context;
        this.target = target;
    }

    @Override
    public Boolean doInBackground(String... paths) {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(target))) {
            for (String path : paths) {
                File file = new File(path);
                add(zip, file, file.getName());
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            new File(target).delete();
            return false;
        }
    }

    public void add(ZipOutputStream zip, File file, String name) throws IOException {
        if (file.isDirectory()) {
            zip.putNextEntry(new ZipEntry(name + "/"));
            zip.closeEntry();
            String[] names = file.list();
            if (names != null)
                for (String child : names)
                    add(zip, new File(file, child), name + "/" + child);
            return;
        }
        zip.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                zip.write(buffer, 0, n);
        }
        zip.closeEntry();
    }

    @Override
    public void onPostExecute(Boolean ok) {
        if (ok)
            Toasty.success(context, context.getString(R.string.fm_zip_done, target), Toast.LENGTH_SHORT, true).show();
        else
            Toasty.error(context, context.getString(R.string.fm_zip_failed), Toast.LENGTH_SHORT, true).show();
        RxBus bus = RxBus.Holder.INSTANCE;
        if (bus.subject.hasObservers())
            bus.subject.onNext(new Refresh());
    }
}
