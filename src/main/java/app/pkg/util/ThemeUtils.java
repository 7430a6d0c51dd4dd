package app.pkg.util;

import android.content.Context;
import android.content.res.Configuration;

import app.tools.android.core.common.util.KeyValueStore;

public class ThemeUtils {
    public static int getThemeIndex(Context context) {
        int index = KeyValueStore.getPreferences(context).getInt("theme", 0);
        return index < ThemeTable.styles.length ? index : 0;
    }

    public static boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
