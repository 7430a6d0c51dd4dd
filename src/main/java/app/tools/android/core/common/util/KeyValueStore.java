package app.tools.android.core.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.qualalia.filemanager.base.App;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;

/**
 * The app's settings file and small helpers around it.
 */
public class KeyValueStore {
    public static final String NAME = "settings";

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getPreferences(App.context).getString(key, "");
    }

    public static void putString(String key, String value) {
        getPreferences(App.context).edit().putString(key, value).commit();
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void clear(Context context) {
        getPreferences(context).edit().clear().commit();
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }

    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static void hideSoftInput(Activity activity, List<View> views) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View view : views) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // Width of a dialog in dp: most of the screen's width.
    public static float getDialogWidth(Context context) {
        return pxToDp(context, getScreenWidth(context)) * 0.85f;
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    // The user id shown on the About screen: the md5 of the device id.
    public static String convert(String text) {
        return md5(text);
    }

    // File-manager helpers: the root the folder pickers start from, byte counts as text, write access.
    public static String getRootPath() {
        return android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        double value = size;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return i == 0 ? size + " B" : String.format(java.util.Locale.US, "%.2f %s", value, units[i]);
    }

    public static String accessPath(Context context) {
        return getRootPath();
    }

    // Asks for the storage permission with requestCode when path is not writable.
    public static void requestAccess(android.app.Activity activity, String path, int requestCode) {
        if (!new java.io.File(path).canWrite())
            androidx.core.app.ActivityCompat.requestPermissions(activity,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }
}
