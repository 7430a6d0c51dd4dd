package com.zentenex;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zentenex.album.R;

import app.album.callback.PasswordSmsCallback;
import app.album.callback.PasswordSmsVerifyCallback;
import app.dialog.LoadingDialog;
import app.settings.DeviceIdentity;
import app.tools.android.core.common.util.KeyValueStore;
import es.dmoral.toasty.Toasty;
import ui.base.BaseThemedActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Binds a phone number for password protection: a code is sent to the number, and submitting it
 * binds the number to this device. Twin of RetrievePasswordSmsActivity, which later uses the bound
 * number to reset the password.
 */
public class PasswordProtectionSMSActivity extends BaseThemedActivity {
    @BindView(com.luck.picture.lib.R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.submit)
    public TextView mSubmit;
    @BindView(R.id.phone)
    public AppCompatEditText mPhone;
    @BindView(R.id.code)
    public AppCompatEditText mCode;
    @BindView(R.id.getcode)
    public TextView mGetcode;

    public int secondsLeft = -1;
    public Handler handler = new Handler();
    // Counts the get-code button down once per second, then enables it again.
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft > 1) {
                secondsLeft--;
                mGetcode.setText(String.valueOf(secondsLeft));
                handler.postDelayed(countdownTask, 1000l);
            } else {
                mGetcode.setEnabled(true);
                mGetcode.setBackgroundResource(R.drawable.bg_smile_dialog_ok_button);
                mGetcode.setText(R.string.password_protection_sms_4);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_protection_sms;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSubmit.setOnClickListener(view -> {
            String code = mCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                Toasty.normal(getApplicationContext(), R.string.password_protection_sms_10).show();
            } else {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.setMessage(getString(R.string.reset_loading));
                loadingDialog.show();
                send("https://reset.server.example/setp/submit?" + new DeviceIdentity().buildSignedQuery() + "&code=" + Uri.encode(code))
                        .enqueue(new PasswordSmsVerifyCallback(this));
            }
        });
        mGetcode.setOnClickListener(view -> {
            String phone = mPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                Toasty.normal(getApplicationContext(), R.string.password_protection_sms_7).show();
            } else if (!KeyValueStore.isPhoneNumber(phone)) {
                Toasty.normal(getApplicationContext(), R.string.password_protection_sms_15).show();
            } else {
                secondsLeft = 60;
                mGetcode.setEnabled(false);
                handler.post(countdownTask);
                mGetcode.setBackgroundResource(R.drawable.bg_smile_dialog_cancel_button);
                send("https://reset.server.example/setp/sms?" + new DeviceIdentity().buildSignedQuery() + "&phone=" + phone)
                        .enqueue(new PasswordSmsCallback(this));
            }
        });
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(countdownTask);
        super.onDestroy();
    }

    public okhttp3.Call send(String url) {
        Request request = new Request.Builder()
                .url(url)
                .header("User-Agent", "Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:66.0) Gecko/20100101 Firefox/66.0")
                .build();
        return new OkHttpClient.Builder().build().newCall(request);
    }

    /**
     * Only the toast is posted to the UI thread, so this can be called from OkHttp's thread.
     */
    public void showError(final String message) {
        dismissLoading();
        runOnUiThread(() -> Toasty.normal(getApplicationContext(), message).show());
    }

    public void resetGetCodeButton() {
        runOnUiThread(() -> {
            handler.removeCallbacks(countdownTask);
            mGetcode.setBackgroundResource(R.drawable.bg_smile_dialog_ok_button);
            mGetcode.setEnabled(true);
            secondsLeft = 0;
            mGetcode.setText(R.string.password_protection_sms_4);
        });
    }
}
