package com.zentenex;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zentenex.album.R;

import ui.base.BaseThemedActivity;

import java.io.IOException;
import java.util.Scanner;

/**
 * Shows the privacy policy and user agreement, the plain text shipped in assets/privacy.txt. It may
 * open before consent or the password, so it loads nothing else.
 */
public class PrivacyActivity extends BaseThemedActivity {

    @BindView(com.luck.picture.lib.R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.content)
    public TextView mContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void initViews() {
        try (Scanner scanner = new Scanner(getAssets().open("privacy.txt"), "UTF-8")) {
            mContent.setText(scanner.useDelimiter("\\A").next());
        } catch (IOException e) {
        }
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
}
