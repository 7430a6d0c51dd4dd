/*
 * Shows a contact screen with a fixed version label, the raw ANDROID_ID string, and an image
 * loaded by Glide into mContent. The four view fields are set by ContactUSActivity_ViewBinding.
 * onCreate uses them after super.onCreate, so they must be bound by then. initData installs the
 * toolbar as the action bar with an up arrow.
 */
package com.zentenex;

import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.qualalia.filemanager.base.App;
import com.zentenex.album.R;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import ui.base.BaseThemedActivity;

public class ContactUSActivity extends BaseThemedActivity {
    @Override
    public boolean useStatusBarPadding() {
        return false;
    }

    @Override
    public boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVersion.setText("1.0");
        // The ID is shown unconverted. Unlike the about screen, an exception here is not caught.
        mUid.setText(Settings.Secure.getString(App.c.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID));
        Preconditions.checkNotNull(this,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // The builder is a raw type, so error() returns an erased type; the cast restores
        // RequestBuilder so that into() can be called. If the remote load fails, the bundled cu
        // drawable is shown instead.
        RequestBuilder requestBuilder = Glide.with(this).asDrawable();
        // load the remote image, with the bundled drawable as fallback resource
        requestBuilder = requestBuilder.load("http://contact.example/assets/contact_us.jpg");
        ((RequestBuilder) requestBuilder.error(R.drawable.cu)).into(mContent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.version)
    public TextView mVersion;
    @BindView(R.id.uid)
    public TextView mUid;
    @BindView(R.id.content)
    public ImageView mContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_u_s;
    }

}
