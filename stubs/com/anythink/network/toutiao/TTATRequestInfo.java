// Stands in for the AnyThink Pangle adapter's request info of the default splash network.
package com.anythink.network.toutiao;

import f.d.c.c.f_2;

public class TTATRequestInfo extends f_2 {
    public TTATRequestInfo(String appId, String slotId, boolean personalTemplate) {
    }
}
