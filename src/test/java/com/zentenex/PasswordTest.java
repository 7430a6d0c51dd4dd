package com.zentenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qualalia.filemanager.base.App;
import com.zentenex.album.R;
import com.zentenex.calculator.PInputActivity;

import app.album.dialog.PrivacyLinkSpan;
import app.tools.android.core.common.util.KeyValueStore;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.Random;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.PasswordServer;

/** The password protection and recovery jobs, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    static String lastSms;
    App app;
    String device;
    String phone;

    @Before
    public void setUp() throws Exception {
        PasswordServer.start();
        if (lastSms == null) {
            PasswordServer.log.addHandler(new Handler() {
                public void publish(LogRecord r) {
                    Matcher m = Pattern.compile("code (\\d+)").matcher(r.getMessage());
                    if (m.find()) lastSms = m.group(1);
                }
                public void flush() {}
                public void close() {}
            });
            lastSms = "";
        }
        app = (App) RuntimeEnvironment.getApplication();
        // A device of its own for each test, so the server's state of one does not leak into another.
        device = UUID.randomUUID().toString();
        phone = String.format("139%08d", new Random().nextInt(100000000));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, device);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    void awaitToast(int message, Object... args) throws InterruptedException {
        String text = app.getString(message, args);
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static byte[] jpeg() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    void takePhoto(Activity activity, int button, byte[] photo) {
        takePhoto(activity, button, photo, () -> activity);
    }

    /** The host's camera app answers the capture intent with these bytes, to the screen in front when it closes. */
    void takePhoto(Activity activity, int button, byte[] photo, Supplier<Activity> behindCamera) {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(button).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(photo));
        shadowOf(behindCamera.get()).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    PasswordServer.Device serverDevice() {
        return PasswordServer.devices.computeIfAbsent(device, k -> new PasswordServer.Device());
    }

    @Test
    public void faceProtectionStoresTheServersAnswer() throws Exception {
        PasswordProtectionActivity activity = Robolectric.setupActivity(PasswordProtectionActivity.class);
        takePhoto(activity, R.id.take_photo, jpeg());
        await(activity::isFinishing);
        assertEquals("1", KeyValueStore.getString("password_protection"));
        assertEquals(app.getString(R.string.password_protection_face_success), ShadowToast.getTextOfLatestToast());
        assertTrue(serverDevice().face != null);
    }

    @Test
    public void faceProtectionSkipLeavesItUnset() {
        PasswordProtectionActivity activity = Robolectric.setupActivity(PasswordProtectionActivity.class);
        activity.mSkip.performClick();
        assertTrue(activity.isFinishing());
        assertEquals("", KeyValueStore.getString("password_protection"));
    }

    @Test
    public void bindPhone() throws Exception {
        PasswordProtectionSMSActivity activity = Robolectric.setupActivity(PasswordProtectionSMSActivity.class);
        activity.mGetcode.performClick();
        assertEquals(app.getString(R.string.password_protection_sms_7), ShadowToast.getTextOfLatestToast());
        activity.mPhone.setText("1380013800");
        activity.mGetcode.performClick();
        assertEquals(app.getString(R.string.password_protection_sms_15), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.mGetcode.isEnabled());

        activity.mPhone.setText(phone);
        activity.mGetcode.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.mGetcode.isEnabled());
        assertEquals("59", activity.mGetcode.getText().toString());
        awaitToast(R.string.password_protection_sms_14);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(activity.mGetcode.isEnabled());
        assertEquals(app.getString(R.string.password_protection_sms_4), activity.mGetcode.getText().toString());
        activity.mGetcode.performClick();
        awaitToast(R.string.password_protection_sms_5);
        assertFalse(activity.mGetcode.isEnabled());

        activity.mCode.setText("1");
        activity.mSubmit.performClick();
        awaitToast(R.string.password_protection_sms_13);
        assertEquals("", KeyValueStore.getString("password_protection_sms"));
        activity.mCode.setText(lastSms);
        activity.mSubmit.performClick();
        awaitToast(R.string.password_protection_sms_11);
        assertTrue(activity.isFinishing());
        assertEquals("1", KeyValueStore.getString("password_protection_sms"));
        assertEquals(phone, serverDevice().phone);
    }

    @Test
    public void bindingAnAlreadyBoundPhoneStoresTheFlag() throws Exception {
        serverDevice().phone = phone;
        PasswordProtectionSMSActivity activity = Robolectric.setupActivity(PasswordProtectionSMSActivity.class);
        activity.mPhone.setText(phone);
        activity.mGetcode.performClick();
        awaitToast(R.string.password_protection_sms_17);
        assertTrue(activity.isFinishing());
        assertEquals("1", KeyValueStore.getString("password_protection_sms"));
    }

    @Test
    public void privacyPolicyOpensFromTheLink() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        new PrivacyLinkSpan(host).onClick(null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        assertTrue(activity.mContent.getText().toString().startsWith("Privacy policy and user agreement"));
    }

    @Test
    public void forgotPasswordRoutesOpen() {
        int[] routes = {R.id.face, R.id.phone, R.id.contact_us};
        Class<?>[] screens = {RetrievePasswordActivity.class, RetrievePasswordSmsActivity.class, ContactUSActivity.class};
        for (int i = 0; i < routes.length; i++) {
            RestPasswordActivity activity = Robolectric.setupActivity(RestPasswordActivity.class);
            activity.findViewById(routes[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(i < 2, activity.isFinishing());
        }
    }

    static void assertChangePasswordMode(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PInputActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("change_password", intent.getStringExtra("change_password"));
        assertEquals("not_check_old_password", intent.getStringExtra("not_check_old_password"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetByFace() throws Exception {
        serverDevice().face = jpeg();
        RetrievePasswordActivity activity = Robolectric.setupActivity(RetrievePasswordActivity.class);
        takePhoto(activity, R.id.take_photo, jpeg());
        assertEquals(app.getString(R.string.identifying), activity.loadingDialog.message.getText().toString());
        awaitToast(R.string.password_protection_face_success_check);
        assertChangePasswordMode(activity);
    }

    @Test
    public void resetByFaceWhenTheScreenIsRecreatedBehindTheCamera() throws Exception {
        serverDevice().face = jpeg();
        ActivityController<RetrievePasswordActivity> controller = Robolectric.buildActivity(RetrievePasswordActivity.class).setup();
        takePhoto(controller.get(), R.id.take_photo, jpeg(), () -> controller.recreate().get());
        awaitToast(R.string.password_protection_face_success_check);
        assertChangePasswordMode(controller.get());
    }

    @Test
    public void resetByFaceNotSet() throws Exception {
        RetrievePasswordActivity activity = Robolectric.setupActivity(RetrievePasswordActivity.class);
        takePhoto(activity, R.id.take_photo, jpeg());
        awaitToast(R.string.reset_password_face_not_set);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resetBySms() throws Exception {
        serverDevice().phone = phone;
        RetrievePasswordSmsActivity activity = Robolectric.setupActivity(RetrievePasswordSmsActivity.class);
        await(() -> phone.equals(activity.mPhone.getText().toString()));
        activity.mGetcode.performClick();
        awaitToast(R.string.password_protection_sms_14);
        activity.mCode.setText(lastSms);
        activity.mSubmit.performClick();
        awaitToast(R.string.reset_check_success);
        await(activity::isFinishing);
        assertChangePasswordMode(activity);
    }

    @Test
    public void resetBySmsNotSet() throws Exception {
        RetrievePasswordSmsActivity activity = Robolectric.setupActivity(RetrievePasswordSmsActivity.class);
        awaitToast(R.string.reset_password_not_set);
        assertEquals("", activity.mPhone.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
