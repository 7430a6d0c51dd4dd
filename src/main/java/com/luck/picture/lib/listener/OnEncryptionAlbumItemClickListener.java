/*
 * Callback carrying a tapped album and its list position.
 */
package com.luck.picture.lib.listener;

import com.luck.picture.lib.entity.EncryptionAlbum;

public interface OnEncryptionAlbumItemClickListener {
    void onItemClick(int position, EncryptionAlbum album);
}
