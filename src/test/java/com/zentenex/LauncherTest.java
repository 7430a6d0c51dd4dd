package com.zentenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.qualalia.filemanager.base.App;
import com.zentenex.album.R;
import com.zentenex.calculator.PInputActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.dialog.SmileDialogFragment;
import app.tools.android.core.common.util.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void withNoAdTheLauncherOpensTheCalculator() {
        LuancherActivity launcher = Robolectric.buildActivity(LuancherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the splash went through the first commit's engine, which made its request
        assertNotNull(launcher.splashAd.engine.currentRequest);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(PInputActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    private LuancherActivity launchWithChannel(String channel) throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        info.metaData = new Bundle();
        info.metaData.putString("UMENG_CHANNEL", channel);
        ActivityController<LuancherActivity> controller = Robolectric.buildActivity(LuancherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private SmileDialogFragment privacyDialog(LuancherActivity launcher) {
        SmileDialogFragment dialog = (SmileDialogFragment) launcher.getSupportFragmentManager().getFragments().get(0);
        assertEquals("服务协议和隐私政策", dialog.titleView.getText().toString());
        return dialog;
    }

    @Test
    public void consentOnTheStoreChannelStoresItAndOpensTheCalculator() throws Exception {
        LuancherActivity launcher = launchWithChannel("yingyongbao");
        SmileDialogFragment dialog = privacyDialog(launcher);
        assertEquals("同意", ((TextView) dialog.getView().findViewById(R.id.btn_ok)).getText().toString());
        dialog.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(KeyValueStore.getPreferences(App.c).getBoolean("PrivacyDialog", false));
        Intent next = shadowOf(((App) RuntimeEnvironment.getApplication())).getNextStartedActivity();
        assertEquals(PInputActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        LuancherActivity again = launchWithChannel("yingyongbao");
        assertTrue(again.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void theConsentDialogIsACardWithItsWholeText() throws Exception {
        SmileDialogFragment dialog = privacyDialog(launchWithChannel("yingyongbao"));
        View card = dialog.getView();
        Bitmap shot = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(shot));
        assertEquals(Color.WHITE, shot.getPixel(card.getWidth() / 2, 4));
        TextView content = dialog.contentView;
        assertTrue(content.getLayout().getHeight() <= content.getHeight() && content.getHeight() <= ((View) content.getParent()).getHeight());
        assertEquals(1, dialog.positiveButton.getLineCount());
        assertEquals(1, dialog.negativeButton.getLineCount());
    }

    @Test
    public void refusingConsentClosesTheLauncher() throws Exception {
        LuancherActivity launcher = launchWithChannel("yingyongbao");
        SmileDialogFragment dialog = privacyDialog(launcher);
        dialog.negativeButton.performClick();
        assertTrue(launcher.isFinishing());
        assertEquals(false, KeyValueStore.getPreferences(App.c).getBoolean("PrivacyDialog", false));
    }
}
