package com.zentenex.util;

import com.qualalia.filemanager.base.App;

public class IgnorePassword {
    /**
     * Forwards to App.instance, which must already be set, or this throws NullPointerException.
     */
    public static void ignore(Long id) {
        App.instance.ignorePassword(id);
    }
}
