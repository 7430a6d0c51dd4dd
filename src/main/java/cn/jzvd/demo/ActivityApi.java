package cn.jzvd.demo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zentenex.album.R;

import java.io.File;

import app.fileops.FileOperations;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * Plays a stored video with jzvd's player. The file is decrypted into the cache first, and that
 * copy is removed when the screen closes.
 */
public class ActivityApi extends AppCompatActivity {
    public JzvdStd jzvdStd;
    public File plainFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api);
        jzvdStd = findViewById(R.id.jz_video);
        final String title = getIntent().getStringExtra("title");
        final File stored = new File(getIntent().getStringExtra("videoPath"));
        plainFile = new File(getCacheDir(), stored.getName() + ".mp4");
        new Thread(() -> {
            try {
                FileOperations.copyFile(stored, plainFile, null);
                runOnUiThread(() -> {
                    jzvdStd.setUp(plainFile.getAbsolutePath(), title);
                    jzvdStd.startVideo();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        plainFile.delete();
    }
}
