// Stands in for the ad SDK's core settings: privacy (GDPR) state, environment, constants.
package ads.load;

import android.content.Context;

public class SdkCore {
    public static class PrivacySettings {
        public Context context;
        public int gdprLevel;

        public static PrivacySettings get(Context context) {
            PrivacySettings settings = new PrivacySettings();
            settings.context = context;
            return settings;
        }

        public boolean isConsentSynced(int index) {
            return true;
        }
    }

    public static class Environment extends SdkConfig {
        public static Environment getInstance() {
            return new Environment();
        }

        public String getAppId() {
            return null;
        }
    }

    public static class Constants {
        public static String prefsName = "ad_sdk";
    }

    public static class ConsentSyncTask implements Runnable {
        public ConsentSyncTask(PrivacySettings settings, int index) {
        }

        @Override
        public void run() {
        }
    }
}
