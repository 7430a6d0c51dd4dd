package com.qualalia.filemanager;

/**
 * Type byte 0x0f. mobile_navigation sorts before nav_graph, so it holds index 0.
 */
public final class R$navigation {
    public static final int mobile_navigation = 0x7f0f0000;
    public static final int nav_graph = 0x7f0f0001;

    public R$navigation() {
    }
}
