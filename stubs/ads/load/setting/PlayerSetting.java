// Stands in for the ad SDK's video player settings of an offer.
package ads.load.setting;

public class PlayerSetting {
    public int videoMute;
    public int closeButtonDelay;
}
