package com.qualalia.filemanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualalia.filemanager.Wait;
import com.qualalia.filemanager.ui.category.FileCategoryFragment;
import com.zentenex.album.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.manage.apps.AppManagerFragment;
import app.tools.android.core.common.util.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
public class FileManagerActivityTest {
    ActivityController<FileManagerActivity> controller;
    FileManagerActivity activity;
    File apk;

    @Before
    public void setUp() throws Exception {
        ShadowStatFs.registerStats(KeyValueStore.getRootPath(), 100, 50, 50);
        memory(1000, 750);
        apk = new File(KeyValueStore.getRootPath(), "base.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[2048]);
        apk.setLastModified(1_600_000_000_000L);
        install("com.example.user", "User App", 0);
        install("com.example.system", "System App", ApplicationInfo.FLAG_SYSTEM);
        controller = Robolectric.buildActivity(FileManagerActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    void memory(long total, long available) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = total;
        info.availMem = available;
        shadowOf((ActivityManager) activity().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    Context activity() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    void install(String pkg, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.enabled = true;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        shadowOf(activity().getPackageManager()).installPackage(info);
    }

    FileCategoryFragment category() {
        return (FileCategoryFragment) activity.getSupportFragmentManager().findFragmentByTag(FileManagerActivity.TAG_CATEGORY);
    }

    AppManagerFragment openApps() {
        activity.findViewById(R.id.category_apps).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AppManagerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    RecyclerView list(AppManagerFragment apps) {
        RecyclerView list = apps.getView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    View row(AppManagerFragment apps, String label) {
        RecyclerView list = list(apps);
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_app_name)).getText().toString().equals(label))
                return list.getChildAt(i);
        return null;
    }

    @Test
    public void barsRefreshWhenTheHomeIsShownAgain() {
        assertEquals(50, category().mStorageProgressbar.getProgress());
        assertEquals(25, category().mMemoryProgressbar.getProgress());
        openApps();
        assertTrue(category().isHidden());
        ShadowStatFs.registerStats(KeyValueStore.getRootPath(), 100, 20, 20);
        memory(1000, 100);
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertEquals(80, category().mStorageProgressbar.getProgress());
        assertEquals(90, category().mMemoryProgressbar.getProgress());
    }

    @Test
    public void appsListedWithNameSizeAndTimeUserAppsOnlyWhenAsked() {
        AppManagerFragment apps = openApps();
        Wait.until(() -> row(apps, "System App") != null && !apps.refreshLayout.isRefreshing());
        View user = row(apps, "User App");
        assertEquals("2.00 KB", ((TextView) user.findViewById(R.id.tv_app_size)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(1_600_000_000_000L)),
                ((TextView) user.findViewById(R.id.tv_app_install_time)).getText().toString());
        ((CheckBox) apps.getView().findViewById(R.id.cb_user_apps)).setChecked(true);
        Wait.until(() -> row(apps, "System App") == null);
        assertTrue(row(apps, "User App") != null);
    }

    @Test
    public void uninstallOpensTheSystemUninstaller() {
        AppManagerFragment apps = openApps();
        Wait.until(() -> row(apps, "User App") != null);
        row(apps, "User App").findViewById(R.id.iv_uninstall).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, next.getAction());
        assertEquals(Uri.parse("package:com.example.user"), next.getData());
    }

    @Test
    public void aRemovedPackageIsReportedButNotAnUpdate() {
        openApps();
        Intent update = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.user"))
                .putExtra(Intent.EXTRA_REPLACING, true);
        activity.sendBroadcast(update);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.user")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Removed: package:com.example.user", ShadowToast.getTextOfLatestToast());
    }
}
