package com.zentenex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zentenex.album.R;
import com.zentenex.bean.model.Album;
import com.zentenex.bean.model.EncryptionFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.crypto.core.CryptoStreams;
import app.dialog.ProgressDialogFragment;
import app.dialog.SmileDialogFragment;
import app.file.utils.EncryptionFileUtils;
import app.task.EncryptionAlbumSelectionModel;
import core.album.util.AlbumImageEngine;

@RunWith(RobolectricTestRunner.class)
public class AlbumScreenTest {
    private Album trip, home;
    private final MediaStoreProvider mediaStore = new MediaStoreProvider();
    private ActivityController<EncryptionPictureAlbumPreviewActivity> controller;
    private EncryptionPictureAlbumPreviewActivity screen;

    @Before
    public void albums() {
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", mediaStore);
        trip = album("Trip");
        home = album("Home");
    }

    // The device's media store: records what is removed from it.
    public static class MediaStoreProvider extends android.content.ContentProvider {
        public final List<String> deleted = Collections.synchronizedList(new ArrayList<>());
        public boolean onCreate() { return true; }
        public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(android.net.Uri u) { return null; }
        public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
        public int delete(android.net.Uri u, String s, String[] a) { deleted.add(u + " " + a[0]); return 1; }
    }

    @After
    public void glide() {
        Glide.tearDown();
    }

    private Album album(String name) {
        Album album = new Album();
        album.setName(name);
        album.save();
        return album;
    }

    // Opens an album as the home list does.
    private EncryptionPictureAlbumPreviewActivity open(Album album) throws Exception {
        pause();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        new EncryptionAlbumSelectionModel(PictureSelector.create(host), PictureMimeType.ofImage())
                .encryptionAlbums(EncryptionFileUtils.toEncryptionAlbums(EncryptionFileUtils.getAlbumList(0)), album.getId())
                .theme(R.style.picture_default_style).imageEngine(AlbumImageEngine.getInstance()).forResult(1);
        controller = Robolectric.buildActivity(EncryptionPictureAlbumPreviewActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        screen = controller.get();
        idle(200);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        layout(screen.getWindow().getDecorView());
        return screen;
    }

    // The picker ignores a second tap within 800 ms; a user pauses longer than a test does.
    public static void pause() throws Exception {
        java.lang.reflect.Field last = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    public static byte[] jpeg(int color) {
        return jpeg(color, 64, 48);
    }

    private static byte[] jpeg(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    public static File source(String name, byte[] content) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return file;
    }

    public static LocalMedia media(File file, String mimeType) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType(mimeType);
        return media;
    }

    private List<EncryptionFile> rows(Album album) {
        return LitePal.where("album_id=?", "" + album.getId()).order("id desc").find(EncryptionFile.class);
    }

    // Imports through the photo button and the picker's result, which arrives while the picker
    // covers the screen (paused, stopped, state saved); returns with the screen back in front.
    private void importFiles(LocalMedia... picked) throws Exception {
        int before = screen.adapter.mediaList.size();
        pause();
        screen.findViewById(R.id.fab_import_photo).performClick();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        List<LocalMedia> list = new ArrayList<>();
        for (LocalMedia m : picked) list.add(m);
        controller.pause().stop().saveInstanceState(new Bundle());
        PictureSelectionConfig.listener.onResult(list);
        screen.getSupportFragmentManager().executePendingTransactions();
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof ProgressDialogFragment);
        waitFor(() -> screen.adapter.mediaList.size() == before + picked.length);
        controller.restart().resume();
        layout(screen.getWindow().getDecorView());
    }

    private static byte[] plain(File stored) throws Exception {
        try (InputStream in = CryptoStreams.openInputStream(stored)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    private View cell(int position) {
        return screen.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    // The picture shown is the stored one, decrypted: its centre has the source's colour.
    private static void assertColor(int expected, ImageView view) {
        assertColor(expected, ((BitmapDrawable) view.getDrawable().getCurrent()).getBitmap());
    }

    private static void assertColor(int expected, Bitmap bitmap) {
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        assertTrue(Math.abs(Color.red(pixel) - Color.red(expected)) + Math.abs(Color.green(pixel) - Color.green(expected)) + Math.abs(Color.blue(pixel) - Color.blue(expected)) < 40);
    }

    private <T extends Fragment> T dialog(AppCompatActivity activity, Class<T> type) {
        idle(0);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.isAdded()) return type.cast(f);
        return null;
    }

    private void submit(SmileDialogFragment dialog, String name) {
        dialog.inputView.setText(name);
        dialog.positiveButton.performClick();
        idle(0);
    }

    // An album holding one red and one blue image, open on screen.
    private void twoImages() throws Exception {
        open(trip);
        importFiles(media(source("a.jpg", jpeg(Color.RED)), "image/jpeg"), media(source("b.jpg", jpeg(Color.BLUE)), "image/jpeg"));
    }

    private void edit(int... positions) {
        screen.findViewById(R.id.ivEdit).performClick();
        layout(screen.getWindow().getDecorView());
        for (int p : positions) cell(p).performClick();
    }

    @Test
    public void importEncryptsSavesRemovesAndReloads() throws Exception {
        open(trip);
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
        byte[] red = jpeg(Color.RED), blue = jpeg(Color.BLUE);
        File a = source("a.jpg", red), b = source("b.jpg", blue);
        importFiles(media(a, "image/jpeg"), media(b, "image/jpeg"));
        assertFalse(a.exists() || b.exists());
        assertTrue(mediaStore.deleted.contains("content://media/external/images/media " + a.getPath()));
        assertNull(dialog(screen, ProgressDialogFragment.class));
        List<EncryptionFile> rows = rows(trip);
        assertEquals(2, rows.size());
        for (EncryptionFile row : rows) {
            File main = new File(row.getFullFilepath(screen));
            assertFalse(java.util.Arrays.equals(Files.readAllBytes(main.toPath()), row.getSrcpath().endsWith("a.jpg") ? red : blue));
            assertArrayEquals(row.getSrcpath().endsWith("a.jpg") ? red : blue, plain(main));
        }
        assertEquals(View.GONE, screen.emptyView.getVisibility());
        waitFor(() -> ((ImageView) cell(0).findViewById(R.id.ivPicture)).getDrawable() != null);
        assertColor(screen.adapter.mediaList.get(0).getSrcpath().endsWith("a.jpg") ? Color.RED : Color.BLUE, cell(0).findViewById(R.id.ivPicture));
    }

    @Test
    public void cancelledPickerLeavesEverything() throws Exception {
        open(trip);
        File a = source("a.jpg", jpeg(Color.RED));
        pause();
        screen.findViewById(R.id.fab_import_video).performClick();
        PictureSelectionConfig.listener.onCancel();
        idle(500);
        assertTrue(a.exists());
        assertEquals(0, rows(trip).size());
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
    }

    @Test
    public void videosShowTheirDurationAndPlayDecrypted() throws Exception {
        open(trip);
        byte[] movie = "not really a movie, but stored and played as one".getBytes();
        File clip = source("clip.mp4", movie);
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        importFiles(media(clip, "video/mp4"));
        assertTrue(mediaStore.deleted.contains("content://media/external/video/media " + clip.getPath()));
        TextView duration = cell(0).findViewById(R.id.tv_duration);
        assertEquals(View.VISIBLE, duration.getVisibility());
        assertEquals("01:05", duration.getText().toString());

        cell(0).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(cn.jzvd.demo.ActivityApi.class.getName(), play.getComponent().getClassName());
        cn.jzvd.demo.ActivityApi player = Robolectric.buildActivity(cn.jzvd.demo.ActivityApi.class, play).setup().get();
        waitFor(() -> player.jzvdStd.jzDataSource != null);
        assertArrayEquals(movie, Files.readAllBytes(new File(player.jzvdStd.jzDataSource.getCurrentUrl().toString()).toPath()));
    }

    @Test
    public void anImageOpensDecryptedFullScreenAndSwipes() throws Exception {
        twoImages();
        pause();
        cell(1).performClick();
        Intent show = shadowOf(screen).getNextStartedActivity();
        ActivityController<EncryptionPicturePreviewActivity> previewController = Robolectric.buildActivity(EncryptionPicturePreviewActivity.class, show).setup();
        EncryptionPicturePreviewActivity preview = previewController.get();
        assertEquals(2, preview.previewAdapter.getCount());
        assertEquals("2/2", preview.titleView.getText().toString());
        String first = screen.adapter.mediaList.get(0).getSrcpath();
        preview.previewPager.setCurrentItem(0);
        idle(0);
        assertEquals("1/2", preview.titleView.getText().toString());
        layout(preview.previewPager);
        ImageView page = preview.previewAdapter.viewCache.get(0).findViewById(R.id.preview_image);
        waitFor(() -> page.getDrawable() != null);
        assertColor(first.endsWith("a.jpg") ? Color.RED : Color.BLUE, page);
        // Rotated, the preview is recreated with both images.
        assertEquals(2, previewController.recreate().get().previewAdapter.getCount());
        page.performClick();
    }

    @Test
    public void editModeSelectsSelectsAllAndCancels() throws Exception {
        twoImages();
        edit(0);
        assertEquals(View.VISIBLE, screen.navigationView.getVisibility());
        assertEquals(View.GONE, screen.floatingMenu.getVisibility());
        assertEquals("1 selected", screen.selectedText.getText().toString());
        screen.checkAllBox.setPressed(true);
        screen.checkAllBox.performClick();
        assertEquals("2 selected", screen.selectedText.getText().toString());
        layout(screen.getWindow().getDecorView());
        cell(1).performClick();
        assertEquals("1 selected", screen.selectedText.getText().toString());
        assertEquals(2, screen.adapter.mediaList.size());
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        layout(screen.getWindow().getDecorView());
        for (int i = 0; i < 2; i++) assertNull(((ImageView) cell(i).findViewById(R.id.ivPicture)).getColorFilter());
        edit(0);
        screen.findViewById(R.id.edit_cancel).performClick();
        assertEquals(View.GONE, screen.navigationView.getVisibility());
        assertEquals(View.VISIBLE, screen.floatingMenu.getVisibility());
        assertEquals(0, screen.adapter.getSelectedItems().size());
        assertEquals("", screen.selectedText.getText().toString());
    }

    @Test
    public void restorePutsTheFilesBackByteForByte() throws Exception {
        twoImages();
        edit();
        screen.navigationView.setSelectedItemId(R.id.op_unlock);
        assertEquals(screen.getString(R.string.select_photo), ShadowToast.getTextOfLatestToast());
        EncryptionFile kept = screen.adapter.mediaList.get(1), back = screen.adapter.mediaList.get(0);
        cell(0).performClick();
        screen.navigationView.setSelectedItemId(R.id.op_unlock);
        waitFor(() -> screen.adapter.mediaList.size() == 1);
        File original = new File(back.getSrcpath());
        assertArrayEquals(jpeg(original.getName().equals("a.jpg") ? Color.RED : Color.BLUE), Files.readAllBytes(original.toPath()));
        assertFalse(new File(back.getFullFilepath(screen)).exists() || new File(back.getFullThumbImagePath(screen)).exists());
        assertEquals(kept.getId(), rows(trip).get(0).getId());
        assertEquals(screen.getString(R.string.dec_tips, 1, 0), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.adapter.selectMode);
    }

    @Test
    public void deleteAsksFirstAndCancelKeeps() throws Exception {
        twoImages();
        edit();
        screen.navigationView.setSelectedItemId(R.id.op_delete);
        assertEquals(screen.getString(R.string.select_photo_delete), ShadowToast.getTextOfLatestToast());
        cell(0).performClick();
        screen.navigationView.setSelectedItemId(R.id.op_delete);
        dialog(screen, SmileDialogFragment.class).positiveButton.performClick();
        idle(100);
        assertEquals(2, rows(trip).size());
        assertFalse(screen.adapter.selectMode);

        EncryptionFile gone = screen.adapter.mediaList.get(0);
        edit(0);
        screen.navigationView.setSelectedItemId(R.id.op_delete);
        dialog(screen, SmileDialogFragment.class).negativeButton.performClick();
        waitFor(() -> screen.adapter.mediaList.size() == 1);
        assertEquals(1, rows(trip).size());
        assertFalse(new File(gone.getFullFilepath(screen)).exists() || new File(gone.getFullThumbImagePath(screen)).exists());
        assertEquals(screen.getString(R.string.delete_tips, 1, 0), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moveToAnotherAlbumCreatedOnTheWay() throws Exception {
        twoImages();
        edit(0, 1);
        screen.navigationView.setSelectedItemId(R.id.op_move);
        Intent move = shadowOf(screen).getNextStartedActivity();
        MovePhotoActivity mover = Robolectric.buildActivity(MovePhotoActivity.class, move).setup().get();
        assertEquals(mover.getString(R.string.move_pictures_num, 2), mover.selectPhotoNum.getText().toString());
        layout(mover.recyclerView);
        assertEquals(2, mover.adapter.getItemCount());
        mover.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        submit(dialog(mover, SmileDialogFragment.class), "Work");
        assertEquals(3, mover.adapter.getItemCount());
        layout(mover.recyclerView);
        Album work = LitePal.where("name=?", "Work").find(Album.class).get(0);
        int row = mover.adapter.albums.get(0).getId() == work.getId() ? 0 : 1;
        mover.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        assertTrue(mover.isFinishing());
        shadowOf(screen).receiveResult(move, Activity.RESULT_OK, shadowOf(mover).getResultIntent());
        assertEquals(screen.getString(R.string.moved_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.adapter.mediaList.size());
        assertEquals(2, rows(work).size());
        assertFalse(screen.adapter.selectMode);
        // The same move again finds nothing left in the source album.
        shadowOf(screen).receiveResult(move, Activity.RESULT_OK, shadowOf(mover).getResultIntent());
        assertEquals(screen.getString(R.string.moved_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTitleSwitchesAlbumsAndAddsOne() throws Exception {
        open(trip);
        importFiles(media(source("a.jpg", jpeg(Color.RED)), "image/jpeg"));
        screen.titleText.performClick();
        assertTrue(screen.albumPopup.isShowing());
        assertEquals(screen.albumPopup.drawableUp, screen.arrowImage.getDrawable());
        RecyclerView list = screen.albumPopup.mRecyclerView;
        layout(list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.picture_camera_roll_num, "Trip", 1), ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_folder_name)).getText().toString());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Home", screen.titleText.getText().toString());
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
        assertFalse(screen.albumPopup.isShowing());

        screen.titleText.performClick();
        layout(list);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        submit(dialog(screen, SmileDialogFragment.class), "Party");
        assertEquals(4, list.getAdapter().getItemCount());
        layout(list);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("Party", screen.titleText.getText().toString());
    }

    @Test
    public void aFileWithoutImageInfoOpensAsAnImage() throws Exception {
        EncryptionFile file = new EncryptionFile();
        file.setAlbum(trip);
        file.setType(1);
        file.setPreviewImagePath("/en_1/x/gone");
        file.save();
        open(trip);
        pause();
        cell(0).performClick();
        assertEquals(EncryptionPicturePreviewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLongImageOpensDecryptedInTheLongImageViewer() throws Exception {
        open(trip);
        importFiles(media(source("long.jpg", jpeg(Color.GREEN, 40, 400)), "image/jpeg"));
        pause();
        cell(0).performClick();
        EncryptionPicturePreviewActivity preview = Robolectric.buildActivity(EncryptionPicturePreviewActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        View root = preview.getWindow().getDecorView();
        View page = preview.previewAdapter.viewCache.get(0);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        waitFor(() -> {
            layout(root);
            root.draw(new android.graphics.Canvas(shot));
            return ((com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView) page.findViewById(R.id.longImg)).isImageLoaded();
        });
        assertEquals(View.GONE, page.findViewById(R.id.image_container).getVisibility());
        assertColor(Color.GREEN, shot);
    }
}
