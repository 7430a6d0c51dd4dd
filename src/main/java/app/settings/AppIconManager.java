package app.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.preference.PreferenceManager;

import com.qualalia.filemanager.base.App;

public class AppIconManager {

    public final static long DEFAULT_ICON_KEY = AppIcon.DEFAULT.key;

    public static long getSavedIconKey() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.instance);

        long defaultValue = DEFAULT_ICON_KEY;

        // The key is stored as a string and parsed back. A missing preference yields the default
        // key.
        String svalue = sp.getString("appicon", defaultValue + "");
        return (svalue != null) ? Long.parseLong(svalue) : defaultValue;
    }

    public static void switchIcon(AppIcon icon) {

        Context context = App.instance;
        PackageManager manager = context.getPackageManager();

        String packageName = context.getPackageName();

        // Enable only the launcher alias of the chosen icon
        for (AppIcon each : AppIcon.values()) {
            String componentSuffix = each.componentSuffix;
            // Icons are matched by key, so every constant needs a distinct key.
            int newState = (icon.key == each.key) ?
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED :
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED;

            System.out.println("switchIcon " + componentSuffix);
            // Component name is package name plus suffix, e.g. "<package>.icon3" for CALENDAR.
            // DONT_KILL_APP keeps the process running while aliases toggle.
            manager.setComponentEnabledSetting(new ComponentName(context, packageName + "." + componentSuffix),
                    newState, PackageManager.DONT_KILL_APP);
        }
    }

    public static void saveAndApplyIcon(AppIcon icon) {
        try {
            // commit writes synchronously, so the key is saved before the launcher components
            // change. Any failure is only printed.
            PreferenceManager.getDefaultSharedPreferences(App.instance).edit()
                    .putString("appicon", icon.key + "")
                    .commit();
            switchIcon(icon);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
