package app.file.utils;

import android.text.TextUtils;

import com.zentenex.album.JNIKey;

import app.crypto.AesCipher;
import app.tools.android.core.common.util.KeyValueStore;

/**
 * The calculator's password, stored encrypted under "password".
 */
public class PasswordManager {
    public String getPassword() {
        String stored = KeyValueStore.getString("password");
        if (TextUtils.isEmpty(stored)) {
            return "";
        }
        return new AesCipher().decrypt(stored, JNIKey.getKey());
    }
}
