// Stands in for the AnyThink SDK's splash ad listener (obfuscated name).
package f.d.i.b;

import f.d.c.c.a_2;
import f.d.c.c.j_2;

public interface c_2 {
    void onAdLoaded();

    void onNoAdError(j_2 error);

    void onAdShow(a_2 info);

    void onAdClick(a_2 info);

    void onAdDismiss(a_2 info);
}
