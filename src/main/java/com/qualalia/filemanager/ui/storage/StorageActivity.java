package com.qualalia.filemanager.ui.storage;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentenex.album.R;
import com.zentenex.texteditor.Editor;

import app.data.Label;
import app.data.Rank;
import app.data.StringList;
import app.manage.action.SelectionActivity;
import app.manage.base.category.CategoryAdapter;
import app.pkg.util.FileExtensions;
import app.pkg.util.bus.RxBus;
import app.select.ui.SelectPresenter;
import app.select.ui.SelectView;
import app.task.PasteTask;
import app.task.FileOperationTask;
import app.thumbnail.FileTypes;
import app.thumbnail.ThumbnailLoader;
import app.tools.android.core.common.util.KeyValueStore;
import es.dmoral.toasty.Toasty;
import rx.Subscription;
import ui.base.BaseListAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Storage browser: a folder's files, folders first. A tap opens a folder, a text file in the
 * editor, a zip for extraction, anything else in another app; a long press starts the selection
 * whose actions SelectionActivity offers.
 */
public class StorageActivity extends SelectionActivity implements SelectView, BaseListAdapter.OnItemEventListener {
    public static final String EXTRA_PATH = "path";

    public File currentDir;
    public CategoryAdapter adapter;
    public SelectPresenter selectPresenter;
    public Subscription rankSubscription;
    public Toolbar toolbar;
    public View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_storage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String path = getIntent().getStringExtra(EXTRA_PATH);
        currentDir = new File(path != null ? path : KeyValueStore.getRootPath());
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
    public void setupViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        emptyView = findViewById(R.id.empty_view);
        new ThumbnailLoader(this);
        adapter = new CategoryAdapter(this);
        adapter.itemClickListener = this;
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        selectPresenter = new SelectPresenter(this);
        selectPresenter.view = this;
        rankSubscription = RxBus.Holder.INSTANCE.observe(Rank.class).subscribe(rank -> {
            if (rank.rank == 1)
                refresh();
            else if (rank.rank == 4)
                selectAll();
        }, Throwable::printStackTrace);
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rankSubscription.unsubscribe();
        selectPresenter.subscriptions.unsubscribe();
    }

    public void post(Object event) {
        RxBus bus = RxBus.Holder.INSTANCE;
        if (bus.subject.hasObservers())
            bus.subject.onNext(event);
    }

    public void selectAll() {
        for (int i = 0; i < adapter.data.size(); i++)
            adapter.checkedItems.put(i, true);
        adapter.selectionMode = true;
        adapter.notifyDataSetChanged();
        post(new StringList(adapter.getSelectedItems()));
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        super.onDestroyActionMode(mode);
        // The selection lasts as long as its mode.
        adapter.checkedItems.clear();
        adapter.selectionMode = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        File parent = currentDir.getParentFile();
        if (parent != null && !currentDir.getAbsolutePath().equals(KeyValueStore.getRootPath())) {
            currentDir = parent;
            refresh();
        } else {
            super.onBackPressed();
        }
    }

    // Item events of the adapter: a tap outside selection opens the item; selection changes go on
    // the bus, where the presenter keeps the action mode.
    @Override
    public void onSelectItem(int pos) {
        File file = new File(adapter.getData(pos));
        String ext = FileExtensions.getExtension(file.getName());
        if (file.isDirectory()) {
            currentDir = file;
            refresh();
        } else if (ext.equals("zip")) {
            post(new Label(file.getAbsolutePath(), file.getName()));
        } else if (FileTypes.TEXTS.contains(ext)) {
            startActivity(new Intent(this, Editor.class).setData(Uri.fromFile(file)));
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file),
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, file.getName()));
        }
    }

    @Override
    public void onSelectionChanged(List<String> selected) {
        post(new StringList(selected));
    }

    @Override
    public void onEnterEdit() {
    }

    @Override
    public void onExitEdit() {
    }

    // SelectView
    @Override
    public void refresh() {
        finishMode();
        File[] files = currentDir.listFiles();
        List<File> sorted = new ArrayList<>(files == null ? new ArrayList<>() : Arrays.asList(files));
        sorted.sort((a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                : a.getName().compareToIgnoreCase(b.getName()));
        List<String> paths = new ArrayList<>();
        for (File f : sorted)
            paths.add(f.getAbsolutePath());
        adapter.data = paths;
        adapter.notifyDataSetChanged();
        setTitle(currentDir.getAbsolutePath());
        emptyView.setVisibility(View.GONE);
        if (paths.isEmpty())
            showEmptyState();
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showChoices(String title, String[] choices) {
        new AlertDialog.Builder(this).setTitle(title).setItems(choices, null).show();
    }

    @Override
    public void updateCount(int count) {
        toolbar.setSubtitle(count + getString(R.string._selected));
    }

    @Override
    public void showMessage(String message) {
        Toasty.normal(this, message).show();
    }

    @Override
    public void startTask(String tag) {
        if (tag.equals("unzip"))
            new FileOperationTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    new File(selectPresenter.unzipPath), currentDir);
    }

    @Override
    public void showSelection(String[] selection) {
        List<String> paths = Arrays.asList(selection);
        for (int i = 0; i < adapter.data.size(); i++)
            if (paths.contains(adapter.data.get(i)))
                adapter.checkedItems.put(i, true);
        adapter.selectionMode = adapter.getSelectedCount() > 0;
        adapter.notifyDataSetChanged();
        post(new StringList(adapter.getSelectedItems()));
    }

    @Override
    public void clearItems() {
        finishMode();
    }

    @Override
    public void copyFile(File dst, File src) {
        try {
            PasteTask.copy(src, dst);
        } catch (IOException e) {
            showMessage(e.getMessage());
        }
    }
}
