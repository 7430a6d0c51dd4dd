package com.zentenex.texteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zentenex.album.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import app.tools.android.core.common.util.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    File dir, file;
    Editor editor;

    @Before
    public void setUp() throws Exception {
        dir = new File(KeyValueStore.getRootPath(), "notes");
        dir.mkdirs();
        file = new File(dir, "a.txt");
        Files.write(file.toPath(), "one foo two foo".getBytes(StandardCharsets.UTF_8));
        editor = Robolectric.buildActivity(Editor.class, new Intent().setData(Uri.fromFile(file))).setup().get();
        frame();
    }

    // The toolbar's menu is built and prepared again on the next frame.
    void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    String title() {
        return editor.mToolbar.getTitle().toString();
    }

    @Test
    public void openEditSearchSave() throws Exception {
        assertEquals("one foo two foo", editor.editText.getText().toString());
        assertEquals("a.txt", title());
        assertFalse(editor.mToolbar.getMenu().findItem(R.id.action_save).isEnabled());

        editor.editText.append(" foo");
        frame();
        assertTrue(editor.modified);
        assertEquals("*a.txt", title());

        editor.searchItem.expandActionView();
        editor.searchView.setQuery("foo", false);
        assertEquals(4, editor.editText.getSelectionStart());
        editor.searchView.setQuery("foo", true);
        assertEquals(12, editor.editText.getSelectionStart());
        assertEquals(3, editor.editText.getText().getSpans(0, 100, BackgroundColorSpan.class).length);

        shadowOf(editor).clickMenuItem(R.id.action_save);
        frame();
        assertEquals("one foo two foo foo", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertFalse(editor.modified);
        assertEquals("a.txt", title());
    }

    @Test
    public void editsAfterASearchAreMarkedAnew() {
        editor.searchItem.expandActionView();
        editor.searchView.setQuery("foo", false);
        editor.editText.getText().insert(0, "foo ");
        frame();
        assertEquals(3, editor.editText.getText().getSpans(0, 100, BackgroundColorSpan.class).length);
    }

    @Test
    public void openListsTheFolderAndOpensOnlyEnabledFiles() throws Exception {
        Files.write(new File(dir, "big.txt").toPath(), new byte[300 * 1024]);
        Files.write(new File(dir, "b.txt").toPath(), "bee".getBytes(StandardCharsets.UTF_8));
        new File(dir, "pic.png").createNewFile();
        shadowOf(editor).clickMenuItem(R.id.action_open);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = (ListView) shadowOf(dialog).getView();
        String[] names = new String[list.getAdapter().getCount()];
        boolean[] enabled = new boolean[names.length];
        View[] rows = new View[names.length];
        for (int i = 0; i < names.length; i++) {
            rows[i] = list.getAdapter().getView(i, null, list);
            names[i] = ((TextView) rows[i].findViewById(R.id.name)).getText().toString();
            enabled[i] = rows[i].findViewById(R.id.name).isEnabled();
        }
        assertEquals("[" + dir.getParentFile().getName() + ", a.txt, b.txt, big.txt, pic.png]", java.util.Arrays.toString(names));
        assertEquals("[true, true, true, false, false]", java.util.Arrays.toString(enabled));
        list.performItemClick(rows[3], 3, 3);
        assertEquals("one foo two foo", editor.editText.getText().toString());
        list.performItemClick(rows[2], 2, 2);
        assertEquals("bee", editor.editText.getText().toString());
        frame();
        assertEquals("b.txt", title());
    }
}
