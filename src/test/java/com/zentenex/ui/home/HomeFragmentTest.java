package com.zentenex.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.zentenex.AlbumScreenTest;
import com.zentenex.EncryptionPictureAlbumPreviewActivity;
import com.zentenex.HomeActivity;
import com.zentenex.album.R;
import com.zentenex.bean.model.Album;
import com.zentenex.bean.model.EncryptionFile;
import com.zentenex.ui.dashboard.DashboardFragment;
import com.zentenex.ui.notifications.NotificationsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.List;

import app.dialog.SmileDialogFragment;
import app.tools.android.core.common.util.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void openHome() {
        KeyValueStore.putString("password_protection", "1");
    }

    private HomeFragment start() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return (HomeFragment) current();
    }

    private Fragment current() {
        return home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private Album album(String name) {
        Album album = new Album();
        album.setName(name);
        album.save();
        return album;
    }

    private void file(Album album, String preview) {
        EncryptionFile file = new EncryptionFile();
        file.setAlbum(album);
        file.setType(1);
        file.setPreviewImagePath(preview);
        file.save();
    }

    private View row(HomeFragment fragment, int position) {
        RecyclerView list = fragment.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private SmileDialogFragment dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (SmileDialogFragment) home.getSupportFragmentManager().findFragmentByTag("");
    }

    private void submit(SmileDialogFragment dialog, String name) {
        dialog.inputView.setText(name);
        dialog.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theHomeScreenListsAlbumsAndSwitchesTabs() {
        HomeFragment fragment = start();
        assertEquals(home.getString(R.string.title_home), home.mToolbar.getTitle().toString());
        assertNotNull(fragment.recyclerView.getAdapter());
        home.navView.setSelectedItemId(R.id.navigation_dashboard);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current() instanceof DashboardFragment);
        home.navView.setSelectedItemId(R.id.navigation_notifications);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current() instanceof NotificationsFragment);
        home.navView.setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current() instanceof HomeFragment);
        // Back from a tab shows the kept album list again, with its one divider.
        home.navView.setSelectedItemId(R.id.navigation_dashboard);
        shadowOf(Looper.getMainLooper()).idle();
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((HomeFragment) current()).recyclerView.getItemDecorationCount());
        controller.pause().stop().destroy();
        assertFalse(shadowOf(home.shakeDetector.sensorManager).hasListener(home.shakeDetector.listener));
    }

    @Test
    public void anEmptyVaultShowsOnlyTheCreateRow() {
        HomeFragment fragment = start();
        assertEquals(1, fragment.albumAdapter.getItemCount());
        assertEquals(home.getString(R.string.create_album), text(row(fragment, 0), R.id.album_name));
    }

    @Test
    public void eachAlbumShowsItsNameCountAndCover() {
        Album trips = album("Trips");
        album("Empty");
        file(trips, "/en_1/a/one");
        file(trips, "/en_1/b/two");
        HomeFragment fragment = start();
        assertEquals(3, fragment.albumAdapter.getItemCount());
        View first = row(fragment, 0);
        assertEquals("Trips", text(first, R.id.album_name));
        assertEquals("2", text(first, R.id.nums));
        assertTrue(fragment.albumAdapter.albums.get(0).getThumb().endsWith("/en_1/a/one") || fragment.albumAdapter.albums.get(0).getThumb().endsWith("/en_1/b/two"));
        assertEquals("0", text(row(fragment, 1), R.id.nums));
    }

    @Test
    public void createAnAlbumFromTheListAndFromTheMenu() {
        HomeFragment fragment = start();
        row(fragment, 0).performClick();
        SmileDialogFragment dialog = dialog();
        submit(dialog, "");
        assertEquals(home.getString(R.string.album_create_error_101), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        submit(dialog, "Family");
        assertFalse(dialog.isAdded());
        assertEquals("Family", fragment.albumAdapter.albums.get(0).getName());

        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.add_album_menu));
        submit(dialog(), "Work");
        assertEquals(2, LitePal.where().count(Album.class));
        assertEquals(3, fragment.albumAdapter.getItemCount());
    }

    private void enterEditMode(HomeFragment fragment) {
        home.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        fragment.onOptionsItemSelected(fragment.optionsMenu.findItem(R.id.edit_album_menu));
        assertEquals(View.VISIBLE, fragment.editNavigation.getVisibility());
        assertEquals(View.GONE, home.navView.getVisibility());
    }

    @Test
    public void renameNeedsExactlyOneAlbumAndAName() {
        album("Old");
        album("Other");
        HomeFragment fragment = start();
        enterEditMode(fragment);
        fragment.editNavigation.setSelectedItemId(R.id.op_rename);
        assertEquals(home.getString(R.string.select_album_edit_name), ShadowToast.getTextOfLatestToast());
        row(fragment, 0).performClick();
        row(fragment, 1).performClick();
        fragment.editNavigation.setSelectedItemId(R.id.op_rename);
        assertEquals(home.getString(R.string.only_select_one), ShadowToast.getTextOfLatestToast());
        row(fragment, 1).performClick();

        fragment.editNavigation.setSelectedItemId(R.id.op_rename);
        SmileDialogFragment dialog = dialog();
        assertEquals("Old", dialog.inputView.getText().toString());
        submit(dialog, "");
        assertEquals(home.getString(R.string.album_create_error_101), ShadowToast.getTextOfLatestToast());
        submit(dialog, "New");
        List<Album> albums = LitePal.where("name = ?", "New").find(Album.class);
        assertEquals(1, albums.size());
        assertFalse(fragment.albumAdapter.selectMode);
        assertEquals(View.VISIBLE, home.navView.getVisibility());
    }

    @Test
    public void deleteRemovesEmptyAlbumsAndKeepsFullOnes() {
        Album full = album("Full");
        album("Empty");
        file(full, "/en_1/c/three");
        HomeFragment fragment = start();
        enterEditMode(fragment);
        fragment.editNavigation.setSelectedItemId(R.id.op_delete);
        assertEquals(home.getString(R.string.select_album_delete), ShadowToast.getTextOfLatestToast());
        row(fragment, 0).performClick();
        row(fragment, 1).performClick();
        fragment.editNavigation.setSelectedItemId(R.id.op_delete);
        assertEquals(home.getString(R.string.delete_album_war, 1, 1), ShadowToast.getTextOfLatestToast());
        assertEquals(1, LitePal.where().count(Album.class));
        assertEquals("Full", LitePal.where().find(Album.class).get(0).getName());
        assertEquals(1, LitePal.where().count(EncryptionFile.class));
    }

    @Test
    public void importWhileThePickerCoversTheScreen() throws Exception {
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", new AlbumScreenTest.MediaStoreProvider());
        Album trips = album("Trips");
        HomeFragment fragment = start();
        File photo = AlbumScreenTest.source("a.jpg", AlbumScreenTest.jpeg(Color.RED));
        AlbumScreenTest.pause();
        home.findViewById(R.id.fab_import_photo).performClick();
        controller.pause().stop().saveInstanceState(new Bundle());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(AlbumScreenTest.media(photo, "image/jpeg")));
        AlbumScreenTest.waitFor(() -> fragment.albumAdapter.albums.get(0).getNums() == 1);
        controller.restart().resume();
        assertEquals("1", text(row(fragment, 0), R.id.nums));
        assertEquals(1, LitePal.where("album_id=?", "" + trips.getId()).count(EncryptionFile.class));
        assertFalse(photo.exists());
    }

    @Test
    public void tappingAnAlbumOpensItsScreen() {
        album("Trips");
        HomeFragment fragment = start();
        row(fragment, 0).performClick();
        assertEquals(EncryptionPictureAlbumPreviewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
