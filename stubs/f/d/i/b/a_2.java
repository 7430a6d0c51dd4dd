// Stands in for the AnyThink SDK's splash ad (obfuscated name); it never has an ad and says so on the main looper.
package f.d.i.b;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import f.d.c.c.f_2;
import f.d.c.c.j_2;

public class a_2 {
    public a_2(Activity activity, ViewGroup container, String placementId, f_2 requestInfo, final c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAdError(new j_2("no fill"));
            }
        });
    }
}
