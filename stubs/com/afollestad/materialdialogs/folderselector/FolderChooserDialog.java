// Stands in for material-dialogs commons' FolderChooserDialog (com.afollestad.materialdialogs.folderselector), which is not served: a folder list in an AlertDialog.
package com.afollestad.materialdialogs.folderselector;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FolderChooserDialog extends DialogFragment {
    public static final String DEFAULT_TAG = "[MD_FOLDER_SELECTOR]";

    public File parentFolder;
    public List<File> folders = new ArrayList<>();
    public FolderCallback callback;
    public ArrayAdapter<String> adapter;

    public interface FolderCallback {
        void onFolderSelection(@NonNull FolderChooserDialog dialog, @NonNull File folder);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        callback = (FolderCallback) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        parentFolder = new File(savedInstanceState != null
                ? savedInstanceState.getString("current_path") : args.getString("initial_path"));
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        ListView list = new ListView(requireContext());
        list.setAdapter(adapter);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(parentFolder.getAbsolutePath())
                .setView(list)
                .setPositiveButton(args.getInt("choose_button"), (d, w) -> callback.onFolderSelection(this, parentFolder))
                .setNegativeButton(args.getInt("cancel_button"), null)
                .create();
        // The first row goes up while there is a parent; the others open a sub-folder.
        list.setOnItemClickListener((parent, view, position, id) -> {
            File next = folders.get(position);
            parentFolder = next == null ? parentFolder.getParentFile() : next;
            dialog.setTitle(parentFolder.getAbsolutePath());
            load(args.getString("go_up_label"));
        });
        load(args.getString("go_up_label"));
        return dialog;
    }

    public void load(String goUpLabel) {
        folders.clear();
        adapter.clear();
        if (parentFolder.getParentFile() != null) {
            folders.add(null);
            adapter.add(goUpLabel);
        }
        File[] contents = parentFolder.listFiles(File::isDirectory);
        if (contents != null) {
            Arrays.sort(contents);
            for (File f : contents) {
                folders.add(f);
                adapter.add(f.getName());
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("current_path", parentFolder.getAbsolutePath());
    }

    public static class Builder {
        public final Bundle args = new Bundle();
        public String tag = DEFAULT_TAG;

        public Builder(Context context) {
            args.putInt("choose_button", android.R.string.ok);
            args.putInt("cancel_button", android.R.string.cancel);
            args.putString("go_up_label", "...");
        }

        public Builder chooseButton(int res) {
            args.putInt("choose_button", res);
            return this;
        }

        public Builder cancelButton(int res) {
            args.putInt("cancel_button", res);
            return this;
        }

        public Builder initialPath(String path) {
            args.putString("initial_path", path);
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag == null ? DEFAULT_TAG : tag;
            return this;
        }

        public Builder goUpLabel(String label) {
            args.putString("go_up_label", label);
            return this;
        }

        public FolderChooserDialog show(FragmentActivity activity) {
            FolderChooserDialog dialog = new FolderChooserDialog();
            dialog.setArguments(args);
            dialog.show(activity.getSupportFragmentManager(), tag);
            return dialog;
        }
    }
}
