// Stands in for the ad SDK's video size.
package ads.common;

public class VideoSize {
    public int width;
    public int height;
}
