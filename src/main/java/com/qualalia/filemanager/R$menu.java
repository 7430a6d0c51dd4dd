package com.qualalia.filemanager;

/**
 * Menu resource IDs use type byte 0x0d. Entries are indexed from 0 in name order, so
 * ucrop_menu_activity, the 11th name, is 0x0a.
 */
public final class R$menu {
    public static final int actionmode = 0x7f0d0000;
    public static final int bottom_nav_menu = 0x7f0d0001;
    public static final int category_actionmode = 0x7f0d0002;
    public static final int drawer_menu = 0x7f0d0003;
    public static final int main = 0x7f0d0004;
    public static final int menu_ablum = 0x7f0d0005;
    public static final int menu_category = 0x7f0d0006;
    public static final int menu_main = 0x7f0d0007;
    public static final int op_album_menu = 0x7f0d0008;
    public static final int op_menu = 0x7f0d0009;
    public static final int ucrop_menu_activity = 0x7f0d000a;

    public R$menu() {
    }
}
