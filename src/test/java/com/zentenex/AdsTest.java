package com.zentenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.zentenex.album.R;
import com.zentenex.bean.model.Album;
import com.zentenex.ui.home.HomeFragment;
import com.zentenex.util.topon.ToponUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ads.sdk.core.api.AdLoadListener;
import ads.sdk.core.api.AdSource;
import ads.sdk.splash.api.SplashListener;
import ads.sdk.splash.custom.adapter.CustomSplashAdapter;
import ads.splash.impl.SplashAd;
import app.dialog.DialogConfig;
import app.dialog.ProgressController;
import app.file.utils.EncryptionFileUtils;
import app.task.EncryptionAlbumSelectionModel;
import app.tools.android.core.common.util.KeyValueStore;
import core.album.util.AlbumImageEngine;
import f.d.c.c.a_2;
import f.d.c.c.j_2;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** A splash network that never answers. */
    public static class SilentAdapter extends CustomSplashAdapter {
        public String getNetworkName() { return "silent"; }
        public void internalLoad(Context context, Map params, Map extra, AdLoadListener listener) { }
        public void destory() { }
    }

    private final List<String> errors = new ArrayList<>();

    private void showSplash(Activity activity, String networkClass) {
        AdSource source = new AdSource();
        source.className = networkClass;
        new SplashAd(activity, "splash").showSplash(activity, new FrameLayout(activity), source, new SplashListener() {
            public void onAdLoaded() { }
            public void onNoAdError(j_2 error) { errors.add(error.getMessage()); }
            public void onAdShow(a_2 info) { }
            public void onAdClick(a_2 info) { }
            public void onAdDismiss(a_2 info) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashEngineReportsNoFillAndTimeout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        showSplash(activity, null);
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).startsWith("2002"));

        showSplash(activity, SilentAdapter.class.getName());
        assertEquals(1, errors.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, errors.size());
        assertTrue(errors.get(1).startsWith("2001"));
    }

    private boolean failureLogged() {
        return ShadowLog.getLogsForTag("TToast").stream().anyMatch(l -> l.msg.startsWith("onNativeAdLoadFail:"));
    }

    private static void litePal() {
        if (LitePal.helper == null || LitePal.context != RuntimeEnvironment.getApplication()) LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeWithNoNativeAdIsUnchangedAndOnlyLogs() {
        litePal();
        KeyValueStore.putString("password_protection", "1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof HomeFragment);
        assertFalse(home.isFinishing());
        assertTrue(failureLogged());
    }

    @Test
    public void progressDialogKeepsAnEmptyAdArea() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ToponUtil.getInstance().initNativeAd(activity);
        DialogConfig config = new DialogConfig();
        config.activity = activity;
        config.type = 3;
        config.title = "import";
        ProgressController controller = new ProgressController(config);
        controller.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.dialog.getDialog().isShowing());
        assertEquals(0, controller.dialog.adContainer.getChildCount());
        controller.setProgress(40);
        assertEquals(40, controller.dialog.progressBar.getProgress());
        assertTrue(failureLogged());
    }

    @Test
    public void albumScreenWorksAroundAnEmptyBanner() {
        litePal();
        Album album = new Album();
        album.setName("Trip");
        album.save();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new EncryptionAlbumSelectionModel(PictureSelector.create(host), PictureMimeType.ofImage())
                .encryptionAlbums(EncryptionFileUtils.toEncryptionAlbums(EncryptionFileUtils.getAlbumList(0)), album.getId())
                .theme(R.style.picture_default_style).imageEngine(AlbumImageEngine.getInstance()).forResult(1);
        EncryptionPictureAlbumPreviewActivity screen = Robolectric.buildActivity(EncryptionPictureAlbumPreviewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ViewGroup banner = screen.findViewById(R.id.banner);
        assertEquals(1, banner.getChildCount());
        assertEquals(0, ((ViewGroup) banner.getChildAt(0)).getChildCount());
        assertNotNull(screen.recyclerView.getAdapter());
        assertFalse(screen.isFinishing());
    }
}
