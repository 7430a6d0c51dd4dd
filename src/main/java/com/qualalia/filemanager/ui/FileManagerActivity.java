package com.qualalia.filemanager.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.qualalia.filemanager.ui.category.FileCategoryFragment;
import com.zentenex.album.R;

import app.manage.apps.AppManagerFragment;
import ui.base.BaseThemedActivity;

/**
 * Shows the file-manager home; the app manager is shown over it, and back shows the home again.
 */
public class FileManagerActivity extends BaseThemedActivity {
    public static final String TAG_CATEGORY = "category";

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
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
    public void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.fm_file_manager);
        setSupportActionBar(toolbar);
        if (getSupportFragmentManager().findFragmentByTag(TAG_CATEGORY) == null)
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new FileCategoryFragment(), TAG_CATEGORY).commit();
    }

    public void showApps() {
        Fragment category = getSupportFragmentManager().findFragmentByTag(TAG_CATEGORY);
        getSupportFragmentManager().beginTransaction()
                .hide(category)
                .add(R.id.container, new AppManagerFragment())
                .addToBackStack(null)
                .commit();
    }
}
