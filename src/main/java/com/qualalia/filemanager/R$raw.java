package com.qualalia.filemanager;

/**
 * Type byte 0x10. keep takes index 0 because it sorts before picture_music.
 */
public final class R$raw {
    public static final int keep = 0x7f100000;
    public static final int picture_music = 0x7f100001;

    public R$raw() {
    }
}
