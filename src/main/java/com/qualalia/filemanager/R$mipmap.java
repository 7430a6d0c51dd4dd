package com.qualalia.filemanager;

/**
 * Type byte 0x0e. The two entries take indices 0 and 1 in name order.
 */
public final class R$mipmap {
    public static final int ic_launcher = 0x7f0e0000;
    public static final int icon_app_logo = 0x7f0e0001;

    public R$mipmap() {
    }
}
