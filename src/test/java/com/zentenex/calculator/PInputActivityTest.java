package com.zentenex.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.qualalia.filemanager.base.App;
import com.zentenex.HomeActivity;
import com.zentenex.RestPasswordActivity;
import com.zentenex.album.JNIKey;
import com.zentenex.album.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.crypto.AesCipher;
import app.file.utils.PasswordManager;
import app.tools.android.core.common.util.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
public class PInputActivityTest {
    private static final String STORAGE[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private PInputActivity open(Intent intent) {
        return Robolectric.buildActivity(PInputActivity.class, intent).setup().get();
    }

    private PInputActivity open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), PInputActivity.class));
    }

    // Presses keys named by their labels: digits, . + - * / = % C D(el).
    private String press(PInputActivity activity, String keys) {
        for (char key : keys.toCharArray()) {
            int id;
            switch (key) {
                case '.': id = R.id.point_btn; break;
                case '+': id = R.id.add_btn; break;
                case '-': id = R.id.sub_btn; break;
                case '*': id = R.id.multiply_btn; break;
                case '/': id = R.id.divide_btn; break;
                case '=': id = R.id.equal_btn; break;
                case '%': id = R.id.percent; break;
                case 'C': id = R.id.c_btn; break;
                case 'D': id = R.id.del_btn; break;
                default:
                    id = new int[]{R.id.zero_btn, R.id.one_btn, R.id.two_btn, R.id.three_btn, R.id.four_btn, R.id.five_btn,
                            R.id.six_btn, R.id.seven_btn, R.id.eight_btn, R.id.nine_btn}[key - '0'];
            }
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        return activity.inputText.getText().toString();
    }

    private void storePassword(String password) {
        KeyValueStore.put("password", new AesCipher().encrypt(password, JNIKey.getKey()));
    }

    @Test
    public void calculates() {
        storePassword("2468");
        PInputActivity calculator = open();
        assertEquals("14", press(calculator, "2+3*4="));
        assertEquals("2+3×4=", calculator.resultText.getText().toString());
        assertEquals("2.5", press(calculator, "C5/2="));
        assertEquals("1.5", press(calculator, "C1.2+0.3="));
        assertEquals("0.3", press(calculator, "C0.1+0.2="));
        assertEquals("7", press(calculator, "C9-2="));
        assertEquals("12", press(calculator, "C123D"));
        assertEquals("0", press(calculator, "C"));
        assertEquals("10000000000", press(calculator, "100000*100000="));
        assertEquals("1.0E19", press(calculator, "C9999999999999999999+1="));
        assertEquals("1.0E20", press(calculator, "C10000000000*10000000000="));
        assertEquals("∞", press(calculator, "C5/0="));
        assertEquals("NaN", press(calculator, "C0/0="));
    }

    @Test
    public void percentOfAPlainNumberAndOfAWrongPassword() {
        storePassword("2468");
        PInputActivity calculator = open();
        assertEquals("0.5", press(calculator, "50%"));
        assertEquals("1.5", press(calculator, "+1="));
        assertEquals("0.12", press(calculator, "C12%"));
        assertNull(shadowOf(calculator).getNextStartedActivity());
    }

    @Test
    public void firstRunSetsThePasswordEncrypted() {
        PInputActivity calculator = open();
        assertEquals("0", press(calculator, "D"));
        press(calculator, "C");
        assertEquals(View.VISIBLE, calculator.tipsText.getVisibility());
        assertEquals(calculator.getString(R.string.p_tips_1), calculator.tipsText.getText().toString());
        press(calculator, "1234%");
        assertEquals(calculator.getString(R.string.p_tips_2), calculator.tipsText.getText().toString());
        press(calculator, "1235%");
        assertEquals(calculator.getString(R.string.p_tips_3), ShadowToast.getTextOfLatestToast());
        assertEquals(calculator.getString(R.string.p_tips_1), calculator.tipsText.getText().toString());
        assertEquals("", new PasswordManager().getPassword());

        press(calculator, "1234%1234%");
        assertEquals(calculator.getString(R.string.p_tips_6), calculator.tipsText.getText().toString());
        String stored = KeyValueStore.getString("password");
        assertFalse(stored.contains("1234"));
        assertEquals("1234", new PasswordManager().getPassword());
    }

    @Test
    public void thePasswordUnlocksAfterTheStoragePermission() {
        storePassword("2468");
        PInputActivity calculator = open();
        press(calculator, "2468%");
        assertEquals(STORAGE[0], shadowOf(calculator).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(calculator).getNextStartedActivity().getAction());

        shadowOf((App) RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Fragment request = calculator.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        request.onRequestPermissionsResult(42, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(HomeActivity.class.getName(), shadowOf(calculator).getNextStartedActivity().getComponent().getClassName());
        assertTrue(calculator.isFinishing());
    }

    @Test
    public void aRefusedPermissionKeepsTheVaultClosed() {
        storePassword("2468");
        PInputActivity calculator = open();
        press(calculator, "2468%");
        shadowOf(calculator).getNextStartedActivity();
        Fragment request = calculator.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        request.onRequestPermissionsResult(42, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(calculator).getNextStartedActivity());
        assertEquals("请给予读写权限，否则无法使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordChecksTheOldOneFirst() {
        storePassword("2468");
        shadowOf((App) RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PInputActivity.class);
        intent.putExtra("change_password", "change_password");
        PInputActivity calculator = open(intent);
        assertEquals(calculator.getString(R.string.p_tips_8), calculator.tipsText.getText().toString());
        assertEquals(View.GONE, calculator.helpView.getVisibility());
        press(calculator, "1111%");
        assertEquals(calculator.getString(R.string.p_tips_9), ShadowToast.getTextOfLatestToast());
        press(calculator, "2468%");
        assertEquals(calculator.getString(R.string.p_tips_1), calculator.tipsText.getText().toString());
        press(calculator, "1357%1357%");
        assertEquals("1357", new PasswordManager().getPassword());
        assertTrue(calculator.isFinishing());
    }

    @Test
    public void aResetSkipsTheOldPasswordAndOpensTheVault() {
        storePassword("2468");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PInputActivity.class);
        intent.putExtra("change_password", "change_password");
        intent.putExtra("not_check_old_password", "1");
        PInputActivity calculator = open(intent);
        assertEquals(calculator.getString(R.string.p_tips_1), calculator.tipsText.getText().toString());
        press(calculator, "9999%9999%");
        assertEquals("9999", new PasswordManager().getPassword());
        assertEquals(HomeActivity.class.getName(), shadowOf(calculator).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHelpIconOpensPasswordReset() {
        PInputActivity calculator = open();
        calculator.helpButton.performClick();
        assertEquals(RestPasswordActivity.class.getName(), shadowOf(calculator).getNextStartedActivity().getComponent().getClassName());
    }
}
