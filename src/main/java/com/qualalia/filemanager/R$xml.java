package com.qualalia.filemanager;

/**
 * XML resource IDs use type byte 0x14, and indices run from 0 to 0x0e across 15 names. file_paths
 * (0x05) precedes filepaths (0x06) because '_' sorts below 'p'.
 */
public final class R$xml {
    public static final int accessible_service_config = 0x7f140000;
    public static final int anythink_bk_gdt_file_path = 0x7f140001;
    public static final int anythink_bk_mtg_file_path = 0x7f140002;
    public static final int anythink_bk_tt_file_path = 0x7f140003;
    public static final int anythink_file_paths = 0x7f140004;
    public static final int file_paths = 0x7f140005;
    public static final int filepaths = 0x7f140006;
    public static final int gdt_file_path = 0x7f140007;
    public static final int jz_network_security_config = 0x7f140008;
    public static final int mtg_provider_paths = 0x7f140009;
    public static final int network_config = 0x7f14000a;
    public static final int network_security_config = 0x7f14000b;
    public static final int root_preferences = 0x7f14000c;
    public static final int setting = 0x7f14000d;
    public static final int tt_file_paths = 0x7f14000e;

    public R$xml() {
    }
}
