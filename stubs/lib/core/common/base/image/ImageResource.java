// Stands in for the ad SDK's image request (type 1 is a URL).
package lib.core.common.base.image;

public class ImageResource {
    public int type;
    public String url;

    public ImageResource(int type, String url) {
        this.type = type;
        this.url = url;
    }
}
