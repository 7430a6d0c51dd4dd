package com.luck.picture.lib.listener;

import com.luck.picture.lib.entity.EncryptionAlbum;

public interface OnEncryptionAlbumItemClickListener {
    /**
     * albumName carries the whole EncryptionAlbum object, not just its name.
     */
    void onItemClick(int position, EncryptionAlbum albumName);
}
