// Stands in for the AnyThink SDK's error of its own offers; the same error as app.ad.core.common.AdError.
package com.anythink.network.myoffer;

import app.ad.core.common.AdError;

public class MyOfferError extends AdError {
    public MyOfferError(String message) {
        super(message);
    }
}
