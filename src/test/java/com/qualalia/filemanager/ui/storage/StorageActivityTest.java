package com.qualalia.filemanager.ui.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.folderselector.FolderChooserDialog;
import com.qualalia.filemanager.Wait;
import com.zentenex.album.R;
import com.zentenex.texteditor.Editor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.tools.android.core.common.util.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
public class StorageActivityTest {
    File root, dir, dest;
    ActivityController<StorageActivity> controller;
    StorageActivity activity;

    @Before
    public void setUp() throws Exception {
        root = new File(KeyValueStore.getRootPath());
        dir = new File(root, "docs");
        dest = new File(root, "dest");
        new File(dir, "sub").mkdirs();
        dest.mkdirs();
        write(new File(dir, "a.txt"), "hello");
        write(new File(dir, "sub/x.txt"), "x");
        write(new File(dir, "sub/y.txt"), "yy");
        new File(dir, "a.txt").setLastModified(1_600_000_000_000L);
        controller = Robolectric.buildActivity(StorageActivity.class,
                new Intent().putExtra(StorageActivity.EXTRA_PATH, dir.getAbsolutePath())).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    static void write(File f, String text) throws Exception {
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    View row(int i) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    String title() {
        return activity.actionMode.getTitle().toString();
    }

    void action(int id) {
        activity.onActionItemClicked(activity.actionMode, activity.actionMode.getMenu().findItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Opens the folder picker's sub-folder by name and chooses it.
    void choose(String tag, String... path) {
        shadowOf(Looper.getMainLooper()).idle();
        FolderChooserDialog picker = (FolderChooserDialog) activity.getSupportFragmentManager().findFragmentByTag(tag);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) picker.getDialog();
        ListView list = (ListView) ((android.view.ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
        for (String name : path)
            list.performItemClick(null, name.equals("..") ? 0 : picker.folders.indexOf(new File(picker.parentFolder, name)), 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String pasted() {
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    @Test
    public void listsFoldersFirstWithCountSizeDateAndIcon() {
        assertEquals(dir.getAbsolutePath(), ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(2, activity.adapter.getItemCount());
        View folder = row(0), file = row(1);
        assertEquals("sub", text(folder, R.id.top_view));
        assertEquals("2 items", text(folder, R.id.bottom_view));
        assertEquals("a.txt", text(file, R.id.top_view));
        assertEquals("5 B", text(file, R.id.bottom_view));
        assertEquals(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault())
                .format(1_600_000_000_000L), text(file, R.id.dateview));
        assertEquals(R.drawable.type_folder, shadowOf(((ImageView) folder.findViewById(R.id.row_image)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.type_text, shadowOf(((ImageView) file.findViewById(R.id.row_image)).getDrawable()).getCreatedFromResId());
        folder.performClick();
        assertEquals(new File(dir, "sub"), activity.currentDir);
        assertEquals(2, activity.adapter.getItemCount());
        activity.onBackPressed();
        assertEquals(dir, activity.currentDir);
    }

    @Test
    public void longPressSelectsAndTheTitleCounts() {
        // Consumed, so that no click follows to undo it.
        assertTrue(row(1).performLongClick());
        assertNotNull(activity.actionMode);
        assertEquals("1 selected", title());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.iv_check).getVisibility());
        assertNotNull(activity.actionMode.getMenu().findItem(R.id.actionrename));
        row(0).performClick();
        assertEquals("2 selected", title());
        assertNull(activity.actionMode.getMenu().findItem(R.id.actionrename));
        row(0).performClick();
        assertEquals("1 selected", title());
        row(1).performClick();
        assertNull(activity.actionMode);
        assertEquals(0, activity.adapter.getSelectedCount());
    }

    @Test
    public void selectAllSelectsEveryRow() {
        row(1).performLongClick();
        action(R.id.actionall);
        assertEquals("2 selected", title());
        assertEquals(2, activity.adapter.getSelectedCount());
    }

    @Test
    public void copyAndMoveIntoAChosenFolder() {
        row(1).performLongClick();
        action(R.id.actioncopy);
        choose("COPY", "dest");
        assertEquals("Pasted", pasted());
        assertTrue(new File(dest, "a.txt").exists());
        assertTrue(new File(dir, "a.txt").exists());
        assertNull(activity.actionMode);

        row(0).performLongClick();
        action(R.id.actionmove);
        choose("MOVE", "dest");
        assertEquals("Pasted", pasted());
        assertTrue(new File(dest, "sub/y.txt").exists());
        assertFalse(new File(dir, "sub").exists());
        assertEquals("a.txt", new File(activity.adapter.getData(0)).getName());
    }

    @Test
    public void pasteSkipsTakenNamesAndAFolderIntoItself() throws Exception {
        write(new File(dest, "a.txt"), "old");
        row(0).performLongClick();
        row(1).performClick();
        action(R.id.actioncopy);
        choose("COPY", "dest");
        assertEquals("1 item(s) could not be pasted", pasted());
        assertTrue(new File(dest, "sub/x.txt").exists());
        assertEquals("old", new String(Files.readAllBytes(new File(dest, "a.txt").toPath())));

        row(0).performLongClick();
        action(R.id.actionmove);
        choose("MOVE", "docs", "sub");
        assertEquals("1 item(s) could not be pasted", pasted());
        assertTrue(new File(dir, "sub/x.txt").exists());
        assertFalse(new File(dir, "sub/sub").exists());
    }

    @Test
    public void deleteAfterTheDialog() {
        row(0).performLongClick();
        action(R.id.actiondelete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(dir, "sub").exists());
        assertNull(activity.actionMode);
        assertEquals(1, activity.adapter.getItemCount());
    }

    @Test
    public void renameOne() {
        row(1).performLongClick();
        action(R.id.actionrename);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = (EditText) shadowOf(dialog).getView();
        assertEquals("a.txt", name.getText().toString());
        name.setText("b.txt");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(dir, "b.txt").exists());
        assertEquals("b.txt", new File(activity.adapter.getData(1)).getName());
    }

    @Test
    public void shareSendsContentUrisOfTheFiles() {
        row(0).performLongClick();
        row(1).performClick();
        action(R.id.actionshare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        assertEquals("content", uris.get(0).getScheme());
        assertTrue(uris.get(0).getPath().endsWith("docs/a.txt"));
    }

    @Test
    public void zipIntoAChosenFolderThenUnzip() throws Exception {
        row(0).performLongClick();
        row(1).performClick();
        action(R.id.actionzip);
        choose("ZIP", "dest");
        Wait.until(() -> dest.list().length == 1 && activity.actionMode == null);
        File zip = dest.listFiles()[0];
        assertTrue(zip.getName().matches("\\d{8}_\\d{6}\\.zip"));
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; )
                names.add(e.getName());
        }
        assertTrue(names.containsAll(List.of("a.txt", "sub/", "sub/x.txt", "sub/y.txt")));

        activity.currentDir = dest;
        activity.refresh();
        row(0).performClick();
        choose("UNZIP", "docs", "sub");
        Wait.until(() -> new File(dir, "sub/sub/y.txt").exists());
        assertEquals("hello", new String(Files.readAllBytes(new File(dir, "sub/a.txt").toPath())));
    }

    @Test
    public void unzipLeavesOutEntriesThatLeadOutside() throws Exception {
        File zip = new File(dir, "evil.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("../escaped.txt"));
            out.write(1);
            out.putNextEntry(new ZipEntry("in.txt"));
            out.write(2);
        }
        activity.refresh();
        row(2).performClick();
        choose("UNZIP", "dest");
        Wait.until(() -> new File(dest, "in.txt").exists());
        assertFalse(new File(root, "escaped.txt").exists());
    }

    @Test
    public void aTextFileOpensInTheEditor() {
        row(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Editor.class.getName(), next.getComponent().getClassName());
        assertEquals(new File(dir, "a.txt").getAbsolutePath(), next.getData().getPath());
    }
}
