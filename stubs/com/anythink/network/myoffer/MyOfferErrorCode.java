// Stands in for the AnyThink SDK's errors of its own offers by code.
package com.anythink.network.myoffer;

public class MyOfferErrorCode {
    public static MyOfferError get(String code, String msg) {
        return new MyOfferError(code + " " + msg);
    }
}
