// Stands in for the ad SDK's settings holder with the application context (App.context).
package ads.load;

import android.content.Context;

import com.qualalia.filemanager.base.App;

public class SdkConfig {
    public Context context = App.context;

    public static SdkConfig instance() {
        return new SdkConfig();
    }
}
