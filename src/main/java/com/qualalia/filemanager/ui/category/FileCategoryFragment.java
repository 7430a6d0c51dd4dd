package com.qualalia.filemanager.ui.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualalia.filemanager.ui.FileManagerActivity;
import com.qualalia.filemanager.ui.storage.StorageActivity;
import com.zentenex.album.R;

import ui.base.StorageRefreshFragment;

/**
 * File-manager home: memory and storage bars, the storage browser and the app manager.
 */
public class FileCategoryFragment extends StorageRefreshFragment {
    public UsageProgressBar mMemoryProgressbar;
    public UsageProgressBar mStorageProgressbar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void initRootView(View view, Bundle savedInstanceState) {
        mMemoryProgressbar = view.findViewById(R.id.memory_progressbar);
        mStorageProgressbar = view.findViewById(R.id.storage_progressbar);
        view.findViewById(R.id.category_storage).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), StorageActivity.class)));
        view.findViewById(R.id.category_apps).setOnClickListener(v ->
                ((FileManagerActivity) getActivity()).showApps());
    }

    @Override
    public void initView() {
        mMemoryProgressbar.refresh();
        mStorageProgressbar.refresh();
    }

    @Override
    public void initData() {
    }
}
