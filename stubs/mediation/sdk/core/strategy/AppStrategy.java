// Stands in for the mediation SDK's server strategy of the app (privacy settings among others).
package mediation.sdk.core.strategy;

public class AppStrategy {
    public boolean useDefault;
    public int gdprType;
    public int useLocalConsent;
    public int localConsentType;

    public static boolean isPrivacyCheckEnabled() {
        return false;
    }
}
