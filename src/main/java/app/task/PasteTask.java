package app.task;

import android.app.Activity;
import android.widget.Toast;

import com.zentenex.album.R;

import app.data.Refresh;
import app.pkg.util.SelectionHolder;
import app.pkg.util.bus.RxBus;
import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The paste: copies the held selection into destPath, or moves it when the selection was held for
 * a move. A name already in destPath, or a folder pasted into itself, is skipped.
 */
public class PasteTask extends Thread {
    public final Activity activity;
    public final String destPath;

    public PasteTask(Activity activity, String destPath) {
        this.activity = activity;
        this.destPath = destPath;
    }

    @Override
    public void run() {
        SelectionHolder.lock();
        String[] paths = SelectionHolder.getSelection();
        boolean move = SelectionHolder.isForMove();
        int failed = 0;
        for (String path : paths) {
            File src = new File(path);
            File dst = new File(destPath, src.getName());
            try {
                if (dst.exists() || (dst.getCanonicalPath() + "/").startsWith(src.getCanonicalPath() + "/")) {
                    failed++;
                    continue;
                }
                if (move && src.renameTo(dst))
                    continue;
                copy(src, dst);
                if (move)
                    delete(src);
            } catch (IOException e) {
                e.printStackTrace();
                failed++;
            }
        }
        SelectionHolder.unlock();
        if (move)
            SelectionHolder.resetSelection();
        int errors = failed;
        activity.runOnUiThread(() -> {
            if (errors == 0)
                Toasty.success(activity, activity.getString(R.string.fm_paste_done), Toast.LENGTH_SHORT, true).show();
            else
                Toasty.error(activity, activity.getString(R.string.fm_paste_failed, errors), Toast.LENGTH_SHORT, true).show();
            RxBus bus = RxBus.Holder.INSTANCE;
            if (bus.subject.hasObservers())
                bus.subject.onNext(new Refresh());
        });
    }

    public static void copy(File src, File dst) throws IOException {
        if (src.isDirectory()) {
            if (!dst.mkdirs())
                throw new IOException("cannot create " + dst);
            String[] names = src.list();
            if (names != null)
                for (String name : names)
                    copy(new File(src, name), new File(dst, name));
            return;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
        }
        dst.setLastModified(src.lastModified());
    }

    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                delete(child);
        return file.delete();
    }
}
