package app.settings;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.qualalia.filemanager.base.App;
import com.zentenex.album.JNIKey;

import java.net.URLEncoder;

import app.crypto.AesCipher;
import app.tools.android.core.common.util.KeyValueStore;

public class DeviceIdentity {
    public Context context;

    public DeviceIdentity() {
        context = App.instance;
    }

    /**
     * Builds the aid, im, time and sig parameters. sig hashes the encrypted aid, the encrypted im,
     * the time and the key in that order, so the receiver must join them the same way.
     */
    public String buildSignedQuery() {
        // Read the stored id and decrypt it if possible
        String encryptedIMEI = KeyValueStore.getString("u");
        String imei = encryptedIMEI;

        try {
            // If decryption fails, the stored value itself is used as the id.
            imei = new AesCipher().decrypt(imei, JNIKey.getKey());
        } catch (Exception e) {
            // Ignore decryption error and keep the original value
        }

        if (TextUtils.isEmpty(imei)) {
            // If no id is stored, use Android ID
            imei = getAndroidId();
        }

        // Encrypt and save the id
        String encryptedImei;
        try {
            // The id is re-encrypted and saved on every call. If encryption fails, aid is sent
            // empty and nothing is saved.
            encryptedImei = new AesCipher().encrypt(imei, JNIKey.getKey());
            KeyValueStore.putString("u", encryptedImei);
        } catch (Exception e) {
            encryptedImei = "";
        }

        // Encrypt im
        String encryptedIm = "";
        try {
            // im stays empty when the phone-state permission is missing or the lookup throws.
            encryptedIm = new AesCipher().encrypt(getIMEI(context), JNIKey.getKey());
        } catch (Exception e) {
            // Ignore encryption error and keep the empty value
        }

        // time is sent in the query so the receiver can recompute sig.
        long time = System.currentTimeMillis();
        String sig = KeyValueStore.md5(encryptedImei + encryptedIm + time + JNIKey.getKey());
        return "aid=" + URLEncoder.encode(encryptedImei) +
                "&im=" + URLEncoder.encode(encryptedIm) +
                "&time=" + time +
                "&sig=" + sig;
    }

    public String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Check if the necessary permission is granted
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                return tm.getDeviceId();
            }
        } catch (Exception e) {
            // Ignore exceptions related to device ID retrieval
        }
        return "";
    }
}
