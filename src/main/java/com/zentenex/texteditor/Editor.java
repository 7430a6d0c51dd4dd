package com.zentenex.texteditor;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.style.BackgroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.zentenex.album.R;

import app.file.browser.EditorTextWatcher;
import app.file.browser.FileListAdapter;
import app.file.browser.KeyboardVisibilityListener;
import app.tools.android.core.common.util.KeyValueStore;
import es.dmoral.toasty.Toasty;
import ui.base.BaseThemedActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Text editor: opens the file of the intent's data (or one picked with Open), marks it modified on
 * the first edit, highlights the search query's matches and saves back to the file.
 */
public class Editor extends BaseThemedActivity {
    public Toolbar mToolbar;
    public EditText editText;
    public MenuItem searchItem;
    public SearchView searchView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Runs shortly after edits and when the keyboard hides: the query's matches are marked anew.
    public Runnable updateRunnable = this::highlight;
    public boolean modified;
    public File file;
    public CharSequence openQuery;

    @Override
    public int getLayoutId() {
        return R.layout.edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getTheme().applyStyle(R.style.EditorIcons, true);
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
        setSupportActionBar(mToolbar);
        editText = findViewById(R.id.edit_text);
        editText.addTextChangedListener(new EditorTextWatcher(this));
        editText.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));
        if (getIntent().getData() != null)
            open(new File(getIntent().getData().getPath()));
    }

    public void open(File f) {
        try {
            editText.setText(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            file = f;
            modified = false;
            invalidateOptionsMenu();
        } catch (IOException e) {
            Toasty.error(this, getString(R.string.fm_open_failed), Toast.LENGTH_SHORT, true).show();
        }
    }

    public void save() {
        try {
            Files.write(file.toPath(), editText.getText().toString().getBytes(StandardCharsets.UTF_8));
            modified = false;
            invalidateOptionsMenu();
            Toasty.success(this, getString(R.string.fm_saved), Toast.LENGTH_SHORT, true).show();
        } catch (IOException e) {
            Toasty.error(this, getString(R.string.fm_save_failed), Toast.LENGTH_SHORT, true).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_editor, menu);
        searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                find(query, editText.getSelectionEnd());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                highlight();
                find(query, 0);
                return true;
            }
        });
        if (openQuery != null) {
            searchItem.expandActionView();
            searchView.setQuery(openQuery, false);
        }
        return true;
    }

    // The menu is built anew on the first edit; an open search stays open with its query.
    @Override
    public void invalidateOptionsMenu() {
        openQuery = searchItem != null && searchItem.isActionViewExpanded() ? searchView.getQuery() : null;
        super.invalidateOptionsMenu();
    }

    // The title carries a "*" while there are unsaved changes.
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        mToolbar.setTitle(file == null ? "" : (modified ? "*" : "") + file.getName());
        menu.findItem(R.id.action_save).setEnabled(modified && file != null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            save();
            return true;
        }
        if (item.getItemId() == R.id.action_open) {
            showOpen(file != null ? file.getParentFile() : new File(KeyValueStore.getRootPath()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Selects the query's next match from start, going round to the top once.
    public boolean find(String query, int start) {
        String text = editText.getText().toString();
        if (query.isEmpty())
            return false;
        int at = text.indexOf(query, start);
        if (at < 0)
            at = text.indexOf(query);
        if (at < 0)
            return false;
        editText.setSelection(at, at + query.length());
        return true;
    }

    public void highlight() {
        Editable text = editText.getText();
        for (BackgroundColorSpan span : text.getSpans(0, text.length(), BackgroundColorSpan.class))
            text.removeSpan(span);
        String query = searchView == null ? "" : searchView.getQuery().toString();
        if (query.isEmpty())
            return;
        for (int at = text.toString().indexOf(query); at >= 0; at = text.toString().indexOf(query, at + query.length()))
            text.setSpan(new BackgroundColorSpan(Color.YELLOW), at, at + query.length(), 0);
    }

    // The folder's parent first, then its folders and files; a folder opens in the list, a file
    // shown enabled opens in the editor.
    public void showOpen(File dir) {
        List<File> files = new ArrayList<>();
        if (dir.getParentFile() != null)
            files.add(dir.getParentFile());
        File[] children = dir.listFiles();
        if (children != null) {
            Arrays.sort(children);
            files.addAll(Arrays.asList(children));
        }
        ListView list = new ListView(this);
        list.setAdapter(new FileListAdapter(this, files));
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(dir.getAbsolutePath()).setView(list).show();
        list.setOnItemClickListener((parent, view, position, id) -> {
            File f = files.get(position);
            if (f.isDirectory()) {
                dialog.dismiss();
                showOpen(f);
            } else if (view.findViewById(R.id.name).isEnabled()) {
                dialog.dismiss();
                open(f);
            }
        });
    }
}
