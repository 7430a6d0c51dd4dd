/*
 * Shows an about screen with a fixed version label, an ID derived from the device's ANDROID_ID,
 * and a tappable privacy text that opens PrivacyActivity. The four view fields are set by
 * AboutActivity_ViewBinding's constructor and nulled by its unbind. onCreate writes to those
 * fields right after super.onCreate, so they must be bound by the time it returns.
 */
package com.zentenex;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.qualalia.filemanager.base.App;
import com.zentenex.album.R;

import app.tools.android.core.common.util.KeyValueStore;
import ui.base.BaseThemedActivity;

public class AboutActivity extends BaseThemedActivity {

    @Override
    public void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVersion.setText("1.0");
        try {
            // Any exception while reading or converting the ID is swallowed, and the uid view
            // keeps its layout text.
            String device = Settings.Secure.getString(App.c.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            mUid.setText(KeyValueStore.convert(device));
        } catch (Exception e) {
        }
        SpannableStringBuilder privacyLink = new SpannableStringBuilder();
        privacyLink.append("《隐私政策和用户协议》");
        // The span covers offsets 0 to the full length, so the whole bracketed title is a single
        // link.
        privacyLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(getApplicationContext(),PrivacyActivity.class));
            }
        }, 0, privacyLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPrivacy.setText(privacyLink);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan.
        mPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // getSupportActionBar is non-null here because setSupportActionBar has just installed
            // the toolbar.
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

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.version)
    public TextView mVersion;
    @BindView(R.id.uid)
    public TextView mUid;
    @BindView(R.id.privacy)
    public TextView mPrivacy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about2;
    }

}
