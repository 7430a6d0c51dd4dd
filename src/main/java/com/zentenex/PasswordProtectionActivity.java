package com.zentenex;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import app.album.callback.PasswordFaceCallback;
import app.settings.DeviceIdentity;
import es.dmoral.toasty.Toasty;
import ui.base.BaseThemedActivity;
import ui.base.LoadingRunnable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Sets up face password protection: takes a face photo with the camera, shows it, compresses it and
 * registers it with the server under the signed device query. Skip closes the screen and leaves the
 * protection unset. Twin of RetrievePasswordActivity, which checks a photo against this one.
 */
public class PasswordProtectionActivity extends BaseThemedActivity {

    @BindView(com.luck.picture.lib.R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.take_photo)
    public TextView mTakePhoto;

    @BindView(R.id.skip)
    public TextView mSkip;

    @BindView(R.id.face)
    public ImageView face;

    public boolean isAndroidQ = SdkVersionUtils.isQ();

    public String cameraPath;
    public Uri cameraUri;

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_protection;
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
                if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    ActivityCompat.requestPermissions(PasswordProtectionActivity.this, new String[]{Manifest.permission.CAMERA}, 18);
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
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        }
    }

    /**
     * The lock is held off for three minutes, since this screen is not exempt from it and the
     * camera app puts the app in the background.
     */
    public final void openCamera() {
        App.instance.setTimeout(180000);

        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intentCamera.resolveActivity(getPackageManager()) != null) {
            Uri uri = null;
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
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        uri = Uri.fromFile(cameraFile);
                    } else {
                        uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
                    }
                }
            }

            cameraUri = uri;
            if (cameraUri != null) {
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                intentCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intentCamera, 0x10);
            }
        }
    }

    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File image = new File(storageDir, timeStamp);
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(image))) {
            return null;
        }
        return image;
    }

    /**
     * Only the toast is posted to the UI thread, so this can be called from a network or
     * compression callback.
     */
    public void showError(final String message) {
        this.dismissLoading();
        this.runOnUiThread(new Runnable() {
            public void run() {
                Toasty.normal(PasswordProtectionActivity.this.getApplicationContext(), message).show();
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x10 && resultCode != RESULT_OK && isAndroidQ && cameraUri != null) {
            // The row reserved for the photo stays empty.
            getContentResolver().delete(cameraUri, null, null);
        }
        if (requestCode == 0x10 && resultCode == RESULT_OK) {
            runOnUiThread(new LoadingRunnable(PasswordProtectionActivity.this));
            loadingDialog.setMessage(getString(R.string.identifying));

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                }
            }, 10000);

            Luban.Builder builder;
            if (isAndroidQ) {
                face.setImageURI(cameraUri);
                builder = Luban.with(this).load(cameraUri);
            } else {
                face.setImageBitmap(BitmapFactory.decodeFile(cameraPath));
                builder = Luban.with(this).load(cameraPath);
            }
            builder.setCompressListener(new OnCompressListener() {
                @Override
                public void onSuccess(File file) {
                    uploadFace(PasswordProtectionActivity.this, "https://face.service.example/rface?" + new DeviceIdentity().buildSignedQuery(), file.getAbsolutePath());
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
    }

    public static void uploadFace(PasswordProtectionActivity activity, String url, String filePath) {
        File file = new File(filePath);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        Request request = new Request.Builder()
                .url(url)
                .header("User-Agent", "Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:66.0) Gecko/20100101 Firefox/66.0")
                .post(requestBody)
                .build();
        new OkHttpClient.Builder().build().newCall(request).enqueue(new PasswordFaceCallback(activity));
    }
}
