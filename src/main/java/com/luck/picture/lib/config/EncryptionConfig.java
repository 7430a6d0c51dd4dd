package com.luck.picture.lib.config;

import com.luck.picture.lib.entity.EncryptionAlbum;

import java.util.List;

import core.album.util.AlbumImageEngine;

/**
 * The fork's members of PictureSelectionConfig, kept beside it so that getCleanInstance() leaves
 * them: the vault's albums, the album chosen, and the engine that decrypts grid images.
 */
public class EncryptionConfig {
    public static List<EncryptionAlbum> encryptionAlbums;
    public static long selectAlbumId;
    public static AlbumImageEngine encryptionGlideEngine = new AlbumImageEngine(true);
}
