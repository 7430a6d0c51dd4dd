/*
 * Lets the user take a face photo and sends it for identification. Tapping take photo checks the
 * CAMERA permission and requests it under code 18 if needed. openCamera then reserves an output
 * location and launches the camera under request code 0x10. onActivityResult shows a loading
 * message, previews the photo, compresses it with Luban and passes the result to uploadFace.
 * uploadFace posts the photo as multipart form data and leaves the reply to
 * RetrievePasswordCallback. cameraPath and cameraUri carry the output location across that round
 * trip and are saved in the instance state.
 */
package com.zentenex;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import butterknife.BindView;

import com.qualalia.filemanager.base.App;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.zentenex.album.R;

import app.album.callback.RetrievePasswordCallback;
import app.settings.DeviceIdentity;
import ui.base.BaseThemedActivity;
import ui.base.LoadingRunnable;
import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RetrievePasswordActivity extends BaseThemedActivity {

    @BindView(com.luck.picture.lib.R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.take_photo)
    public TextView mTakePhoto;

    @BindView(R.id.skip)
    public TextView mSkip;

    @BindView(R.id.face)
    public ImageView face;

    /**
     * Read once at construction and used both when choosing the output location and when reading
     * the photo back, so the two steps always take the same branch.
     */
    public boolean isAndroidQ = SdkVersionUtils.isQ();

    /**
     * Set only on the pre-Q path, where it is the file the camera writes and what onActivityResult
     * decodes and compresses.
     */
    public String cameraPath;
    /**
     * Passed to the camera as EXTRA_OUTPUT; on Q and later it is also the MediaStore row that is
     * read back or deleted.
     */
    public Uri cameraUri;

    @Override
    public int getLayoutId() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean useStatusBarPadding() {
        return false;
    }

    @Override
    public boolean isStatusBarTranslucent() {
        return false;
    }

    /**
     * Closes with no enter animation and the picture library's exit animation for this screen.
     */
    public void closeActivity() {
        finish();
        overridePendingTransition(0, R.anim.picture_anim_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera app may be in front while this screen is recreated.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("cameraPath");
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }

        mTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the application context. If the permission is granted the camera
                // opens at once; otherwise the answer arrives in onRequestPermissionsResult under
                // code 18.
                if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    openCamera();

                } else {
                    ActivityCompat.requestPermissions(RetrievePasswordActivity.this, new String[]{Manifest.permission.CAMERA}, 18);
                }
            }
        });

        mSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 18) {
            // An empty grantResults, as when the request is interrupted, counts as a refusal and
            // nothing happens.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        }
    }


    public final void openCamera() {
        App.instance.setTimeout(180000);

        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app handles ACTION_IMAGE_CAPTURE, the method returns without doing anything.
        if (intentCamera.resolveActivity(getPackageManager()) != null) {

            Uri uri = null;
            // On Q and later an empty MediaStore image row is inserted and the camera writes into
            // it; the external collection is used only when external storage is mounted.
            if (isAndroidQ) {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());

                } else {
                    uri = getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());

                }
            } else {
                File cameraFile = null;
                try {
                    cameraFile = createImageFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                if (cameraFile != null) {
                    cameraPath = cameraFile.getAbsolutePath();
                    // Below N a plain file URI is passed. From N on, handing a file URI to another
                    // app fails, so a FileProvider URI with authority packageName +
                    // ".fileprovider" is used instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        uri = Uri.fromFile(cameraFile);
                    } else {
                        uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
                    }
                }
            }

            // Null when the row insert, the file creation or the storage check failed, and then
            // the camera is not started.
            cameraUri = uri;

            if (cameraUri != null) {
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                // Lets the camera app write to a content URI it could not otherwise open.
                intentCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intentCamera, 0x10);
            }
        }
    }

    public final File createImageFile() throws IOException {
        // The name is only the timestamp, with no extension; the method builds the File object but
        // does not create the file, leaving that to the camera.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File image = new File(storageDir, timeStamp);
        // Returns null when that storage is not mounted, which makes openCamera skip the launch.
        String state = EnvironmentCompat.getStorageState(image);
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return image;
    }

    /**
     * Static helper so the delayed Runnable in onActivityResult can hide the loading dialog.
     */
    public static void dismissProgress(RetrievePasswordActivity activity ) {
        activity.dismissLoading();
    }

    /**
     * Dismisses the loading dialog first, then posts the toast through runOnUiThread so that this
     * can be called from a callback thread.
     */
    public void showError(final String message) {
        this.dismissLoading();
        this.runOnUiThread(new Runnable() {
            public void run() {
                Toasty.normal(RetrievePasswordActivity.this.getApplicationContext(), message).show();
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match those read back in onCreate.
        outState.putString("cameraPath", cameraPath);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x10 is the request code that openCamera uses.
        if (requestCode == 0x10) {
            if (resultCode == RESULT_OK) {

                System.out.println("mCameraUri:" + cameraUri);

                // onActivityResult runs on the main thread, so runOnUiThread runs the
                // LoadingRunnable immediately, before the message is set on loadingDialog.
                runOnUiThread(new LoadingRunnable(RetrievePasswordActivity.this));
                loadingDialog.setMessage(getString(R.string.identifying));

                // Hides the loading dialog after 10000 ms, whether or not the upload has answered
                // by then.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress(RetrievePasswordActivity.this);
                    }
                } , 10000);

                // On Q and later the photo is read back from the MediaStore URI; otherwise it is
                // read from cameraPath, which only the pre-Q path sets.
                if (isAndroidQ) {
                    face.setImageURI(cameraUri);

                    Luban.with(RetrievePasswordActivity.this)
                            .load(cameraUri)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onSuccess(File file) {
                                    // Compression succeeded, so the compressed file is uploaded to
                                    // the identification endpoint with a signed query built by
                                    // DeviceIdentity.
                                    uploadFace(RetrievePasswordActivity.this, "https://face.service.example/mface?" + new DeviceIdentity().buildSignedQuery(), file.getAbsolutePath());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    // A compression failure ends the loading dialog and shows the
                                    // identifying-failed message with code 1001.
                                    showError(getString(R.string.identifying_fail, "1001"));
                                }

                                @Override
                                public void onStart() {

                                }
                            }).launch();
                } else {
                    // decodeFile returns null if the file cannot be decoded, which leaves the
                    // preview empty.
                    Bitmap bitmap = BitmapFactory.decodeFile(cameraPath);
                    face.setImageBitmap(bitmap);

                    Luban.with(RetrievePasswordActivity.this)
                            .load(cameraPath)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onSuccess(File file) {
                                    uploadFace(RetrievePasswordActivity.this, "https://face.service.example/mface?" + new DeviceIdentity().buildSignedQuery(), file.getAbsolutePath());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    showError(getString(R.string.identifying_fail, "1001"));
                                }

                                @Override
                                public void onStart() {

                                }
                            }).launch();

                }
            } else if (isAndroidQ && cameraUri != null) {
                // The row reserved for the photo stays empty.
                getContentResolver().delete(cameraUri, null, null);
            }
        }
    }

    /**
     * Builds a new OkHttpClient for each call and sends the file as the single "file" part of a
     * multipart form, typed image/jpeg, by POST. enqueue returns at once, and the response or
     * failure goes to RetrievePasswordCallback on an OkHttp worker thread.
     */
    public static void uploadFace(RetrievePasswordActivity activity, String url, String filePath) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        OkHttpClient client = clientBuilder.build();
        File file = new File(filePath);
        MediaType mediaType = MediaType.parse("image/jpeg");
        RequestBody fileBody = RequestBody.create(mediaType, file);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), fileBody);
        RequestBody requestBody = builder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        // A fixed desktop-browser User-Agent replaces OkHttp's default one.
        requestBuilder.header("User-Agent", "Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:66.0) Gecko/20100101 Firefox/66.0");
        requestBuilder.method("POST", requestBody);
        Call call = client.newCall(requestBuilder.build());
        call.enqueue(new RetrievePasswordCallback(activity));
    }
}
