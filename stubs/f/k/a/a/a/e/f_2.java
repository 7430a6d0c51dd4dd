// Stands in for the ad measurement (OMID) SDK's bridge that calls a script method in an ad WebView (obfuscated name).
package f.k.a.a.a.e;

import android.webkit.WebView;

public class f_2 {
    public static f_2 a = new f_2();

    public void a(WebView webView, String method, Object... params) {
    }
}
