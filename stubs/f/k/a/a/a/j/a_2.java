// Stands in for the ad measurement (OMID) SDK's view state of a session (obfuscated name): d its state, e its last update, c() its WebView.
package f.k.a.a.a.j;

import android.webkit.WebView;

public class a_2 {
    public a_3 d;
    public double e;
    public WebView webView;

    public WebView c() {
        return webView;
    }

    public enum a_3 {
        AD_STATE_VISIBLE, AD_STATE_HIDDEN
    }
}
