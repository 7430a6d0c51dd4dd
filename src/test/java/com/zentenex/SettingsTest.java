package com.zentenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualalia.filemanager.base.App;
import com.zentenex.album.R;
import com.zentenex.calculator.PInputActivity;
import com.zentenex.ui.SelectIconActivity;
import com.zentenex.ui.dashboard.DashboardFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import app.tools.android.core.common.util.KeyValueStore;
import server.PasswordServer;

/** The settings tab and the screens it opens, the icon disguise, the app lock. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    App app;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
    }

    /** The settings tab of the home screen. */
    DashboardFragment settings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.navView.setSelectedItemId(R.id.navigation_dashboard);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(home).clearNextStartedActivities();
        return (DashboardFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Clicks the settings entry and returns the screen it started. */
    static Intent click(DashboardFragment settings, String key) {
        settings.findPreference(key).performClick();
        return shadowOf(settings.getActivity()).getNextStartedActivity();
    }

    static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void everyEntryOpensItsScreen() {
        DashboardFragment settings = settings();
        assertEquals(8, settings.getListView().getAdapter().getItemCount());
        String[] keys = {"appicon", "password_protection", "password_protection_sms", "common_problem", "contact_us", "about_the_application"};
        Class<?>[] screens = {SelectIconActivity.class, PasswordProtectionActivity.class, PasswordProtectionSMSActivity.class,
                QuestionActivity.class, ContactUSActivity.class, AboutActivity.class};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(screens[i].getName(), click(settings, keys[i]).getComponent().getClassName());
        }
    }

    @Test
    public void changePasswordOpensTheCalculatorInChangeMode() {
        KeyValueStore.put("password", new app.crypto.AesCipher().encrypt("2468", com.zentenex.album.JNIKey.getKey()));
        PInputActivity calculator = open(click(settings(), "change_password"), PInputActivity.class);
        assertEquals(app.getString(R.string.p_tips_8), calculator.tipsText.getText().toString());
        assertEquals(View.GONE, calculator.helpView.getVisibility());
    }

    AlertDialog pick(int position) {
        SelectIconActivity screen = open(click(settings(), "appicon"), SelectIconActivity.class);
        RecyclerView grid = screen.mIconRv;
        assertEquals(6, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = screen.alertDialog;
        assertTrue(dialog.isShowing());
        SelectIconActivity.IconViewHolder row = (SelectIconActivity.IconViewHolder) grid.findViewHolderForAdapterPosition(position);
        assertEquals(View.VISIBLE, row.selectedIcon.getVisibility());
        return dialog;
    }

    void assertOnlyAliasEnabled(int n) {
        for (int i = 1; i <= 6; i++) {
            int state = app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, "com.zentenex.album.icon" + i));
            assertEquals("icon" + i, i == n ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state);
        }
    }

    String iconSummary() {
        return settings().findPreference("appicon").getSummary().toString();
    }

    @Test
    public void anIconIsPickedStoredAppliedAndNamed() {
        assertEquals(app.getString(R.string.replace_this_app_icon), iconSummary());
        String[] names = {"Calculator", "Weather"};
        int[] positions = {1, 5};
        for (int i = 0; i < 2; i++) {
            AlertDialog dialog = pick(positions[i]);
            assertEquals(names[i], ((TextView) dialog.findViewById(R.id.name)).getText().toString());
            assertEquals(String.valueOf(positions[i] + 1), PreferenceManager.getDefaultSharedPreferences(app).getString("appicon", null));
            assertOnlyAliasEnabled(positions[i] + 1);
            dialog.findViewById(R.id.btn_ok).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(app.getString(R.string.setting_pretend_as, names[i]), iconSummary());
        }
        pick(0).findViewById(R.id.btn_ok).performClick();
        assertOnlyAliasEnabled(1);
        assertEquals(app.getString(R.string.replace_this_app_icon), iconSummary());
    }

    /** The home screen lies face up, then face down; tells whether the app closed. */
    boolean flipOnHome() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (float z : new float[]{9.8f, -9.8f}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{0, 0, z}).setTimestamp(1).build());
        }
        return home.isFinishing();
    }

    @Test
    public void turningThePhoneOverClosesTheAppWhenEmergencyExitIsOn() {
        assertFalse(flipOnHome());
        settings().findPreference("emergency_exit").performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("emergency_exit", false));
        assertTrue(flipOnHome());
    }

    /** Leaves the app from the screen, waits, comes back; returns the lock screen started, if any. */
    Intent leaveAndReturn(ActivityController<?> screen, long awayMillis) throws InterruptedException {
        shadowOf(app).clearNextStartedActivities();
        screen.pause().stop();
        Thread.sleep(awayMillis);
        screen.restart().resume();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theLockShowsAfterTheDelayOnly() throws Exception {
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        Intent lock = leaveAndReturn(about, 20);
        assertEquals(PInputActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(AboutActivity.class.toString(), lock.getStringExtra("ShowClassname"));
        app.setTimeout(400);
        assertNull(leaveAndReturn(about, 50));
        assertEquals(PInputActivity.class.getName(), leaveAndReturn(about, 500).getComponent().getClassName());
    }

    @Test
    public void exemptScreensAreNotLocked() throws Exception {
        assertNull(leaveAndReturn(Robolectric.buildActivity(RestPasswordActivity.class).setup(), 20));
        assertNull(leaveAndReturn(Robolectric.buildActivity(PInputActivity.class).setup(), 20));
    }

    @Test
    public void faqListsQuestionsAndOpensAnAnswer() throws Exception {
        QuestionActivity faq = open(click(settings(), "common_problem"), QuestionActivity.class);
        RecyclerView list = faq.mQuestionList;
        assertEquals(6, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(app.getString(R.string.q2), ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.performClick();
        QuestionDetailActivity answer = open(shadowOf(faq).getNextStartedActivity(), QuestionDetailActivity.class);
        assertEquals(app.getString(R.string.q2), answer.mToolbar.getTitle().toString());
        assertEquals("file:///android_asset/q3.html", shadowOf(answer.mContent).getLastLoadedUrl());
        assertTrue(new String(app.getAssets().open("q3.html").readAllBytes()).contains(app.getString(R.string.q2)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void contactShowsThePictureAndIds() throws Exception {
        PasswordServer.start();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        ContactUSActivity contact = open(click(settings(), "contact_us"), ContactUSActivity.class);
        assertEquals("1.0", contact.mVersion.getText().toString());
        assertEquals("device-1", contact.mUid.getText().toString());
        for (int i = 0; i < 400 && !(contact.mContent.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        Bitmap picture = ((BitmapDrawable) contact.mContent.getDrawable()).getBitmap();
        int pixel = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > 150 && Color.red(pixel) < 60);
    }

    @Test
    public void aboutShowsVersionAndOpensPrivacy() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        AboutActivity about = open(click(settings(), "about_the_application"), AboutActivity.class);
        assertEquals("1.0", about.mVersion.getText().toString());
        assertEquals(KeyValueStore.md5("device-1"), about.mUid.getText().toString());
        Spanned privacy = (Spanned) about.mPrivacy.getText();
        privacy.getSpans(0, privacy.length(), ClickableSpan.class)[0].onClick(about.mPrivacy);
        assertEquals(PrivacyActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationsTabShowsItsText() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.navView.setSelectedItemId(R.id.navigation_notifications);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("This is notifications fragment", ((TextView) home.findViewById(R.id.text_notifications)).getText().toString());
    }
}
