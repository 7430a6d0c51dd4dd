/*
 * Runs an SMS password-reset screen. On creation it queries the server's getphone endpoint. The
 * get-code button requests an SMS for the entered phone and starts a 60-second resend countdown,
 * and the submit button sends the typed code. Every request carries the signed query from
 * DeviceIdentity, runs asynchronously through OkHttp, and hands its response to a callback object
 * that receives this activity. The loading dialog field, the handler and secondsLeft are shared by
 * the click handlers, the countdown runnable and the public helpers at the end, which post their
 * UI work to the main thread.
 */
package com.zentenex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zentenex.album.R;

import app.album.callback.PhoneNumberCallback;
import app.album.callback.ResetSmsCallback;
import app.album.callback.SendCodeCallback;
import app.settings.DeviceIdentity;
import app.tools.android.core.common.util.KeyValueStore;
import ui.base.BaseThemedActivity;
import app.dialog.LoadingDialog;
import es.dmoral.toasty.Toasty;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrievePasswordSmsActivity extends BaseThemedActivity {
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
    public LoadingDialog progressDialog;

    /**
     * Seconds left on the resend countdown: -1 before any countdown, set to 60 when a code is
     * requested and set to 0 by resetGetcodeButton.
     */
    public int secondsLeft = -1;
    /**
     * Created while the activity is constructed on the main thread, so tasks posted here run on
     * the main looper and may touch views.
     */
    public Handler handler = new Handler();
    // Counts the resend button down once per second, then enables it again.
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Trace from 60: the first run shows 59, and each later run a second after the last
            // lowers the label by one. The run that sees 1 stops rescheduling and restores the
            // button, so labels 59 down to 1 appear and the button re-enables about 59 seconds
            // after the tap.
            if (secondsLeft > 1) {
                secondsLeft--;
                mGetcode.setText(new StringBuilder("").append(secondsLeft).toString());
                handler.postDelayed(RetrievePasswordSmsActivity.this.countdownTask, 1000l);
            } else {
                mGetcode.setEnabled(true);
                mGetcode.setBackgroundResource(R.drawable.bg_smile_dialog_ok_button);
                mGetcode.setText(R.string.password_protection_sms_4);
            }
        }
    };

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_retrieve_password_sms;
    }

    @Override
    public boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    public boolean useStatusBarPadding() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are dereferenced right after super.onCreate, so the views must be bound by
        // the time it returns.
        mSubmit.setOnClickListener(view -> {
            final OkHttpClient client = new OkHttpClient.Builder().build();
            String code = RetrievePasswordSmsActivity.this.mCode.getText().toString();
            // An empty code only shows a toast. Otherwise the loading dialog is shown and left
            // open while ResetSmsCallback handles the reply.
            if (TextUtils.isEmpty(code)) {
                Toasty.normal(getApplicationContext(), R.string.password_protection_sms_10).show();
            } else {
                progressDialog = new LoadingDialog(RetrievePasswordSmsActivity.this);
                progressDialog.setMessage(getString(R.string.reset_loading));
                progressDialog.show();
                // Uri.encode escapes reserved characters, so a typed code such as a&b cannot add
                // extra query parameters.
                String url = "https://reset.server.example/resetp/submit?" + new DeviceIdentity().buildSignedQuery() + "&code=" + Uri.encode(code);
                Request request = new Request.Builder()
                        .url(url)
                        .header("User-Agent", "Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:66.0) Gecko/20100101 Firefox/66.0")
                        .build();
                Call call = client.newCall(request);
                call.enqueue(new ResetSmsCallback(this));
            }
        });
        // Empty input and numbers that fail KeyValueStore.isPhoneNumber only show a toast. A valid
        // number disables the button and starts the countdown before the SMS request is sent.
        mGetcode.setOnClickListener(view -> {
            String phone = this.mPhone.getText().toString();
            if (!TextUtils.isEmpty(phone)) {
                if (KeyValueStore.isPhoneNumber(phone)) {
                    secondsLeft = 60;
                    mGetcode.setEnabled(false);
                    // post rather than postDelayed, so the first tick runs on the next loop pass
                    // and the label changes at once.
                    handler.post(countdownTask);
                    mGetcode.setBackgroundResource(R.drawable.bg_smile_dialog_cancel_button);
                    final OkHttpClient client = new OkHttpClient.Builder().build();
                    String url = new StringBuilder("https://reset.server.example/resetp/sms?").append(new DeviceIdentity().buildSignedQuery()).append("&phone=").append(phone).toString();
                    Request request = new Request.Builder()
                            .url(url)
                            .header("User-Agent", "Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:66.0) Gecko/20100101 Firefox/66.0")
                            .build();
                    Call call = client.newCall(request);
                    call.enqueue(new SendCodeCallback(this));
                } else {
                    Toasty.normal(getApplicationContext(), R.string.password_protection_sms_15).show();
                }
            } else {
                Toasty.normal(getApplicationContext(), R.string.password_protection_sms_7).show();
            }
        });
        // Runs on each creation, before any click: queries getphone with the signed device query
        // while the loading dialog is shown, and PhoneNumberCallback receives the response.
        final OkHttpClient client = new OkHttpClient.Builder().build();
        String url = new StringBuilder("https://reset.server.example/resetp/getphone?").append(new DeviceIdentity().buildSignedQuery()).toString();
        Request request = new Request.Builder()
                .url(url)
                .header("User-Agent", "Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:66.0) Gecko/20100101 Firefox/66.0")
                .build();
        progressDialog = new LoadingDialog(RetrievePasswordSmsActivity.this);
        progressDialog.setMessage(getString(R.string.reset_loading));
        progressDialog.show();
        Call call = client.newCall(request);
        call.enqueue(new PhoneNumberCallback(this));
    }

    @Override
    public void onDestroy() {
        // Drops pending countdown ticks so none runs against the views of a destroyed activity.
        handler.removeCallbacks(countdownTask);
        super.onDestroy();
    }

    /**
     * Each request replaces progressDialog, so this dismisses whichever dialog was shown last
     * before showing the toast. runOnUiThread lets it be called from OkHttp's background callback
     * threads.
     */
    public void showToast(String message) {
        runOnUiThread(()->{
            if (progressDialog!=null){
                progressDialog.dismiss();
            }
            Toasty.normal(getApplicationContext(), message).show();});
    }

    /**
     * Dismiss only, posted to the UI thread for the same reason.
     */
    public void dismissProgressDialog(){
        runOnUiThread(()->{
            if (progressDialog!=null){
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Ends the countdown early. Removing pending ticks stops the runnable from overwriting the
     * restored label, and secondsLeft 0 records that no countdown is running.
     */
    public void resetGetcodeButton(){
        runOnUiThread(()->{
            if (progressDialog!=null){
                progressDialog.dismiss();
            }
            handler.removeCallbacks(countdownTask);
            mGetcode.setBackgroundResource(R.drawable.bg_smile_dialog_ok_button);
            mGetcode.setEnabled(true);
            secondsLeft=0;
            mGetcode.setText(R.string.password_protection_sms_4);
        });
    }
}
