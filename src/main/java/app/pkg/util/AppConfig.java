package app.pkg.util;

import android.content.Context;

import com.qualalia.filemanager.base.App;

public class AppConfig {
    public static AppConfig instance;
    public Context context;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
            instance.context = App.context;
        }
        return instance;
    }
}
