package com.luck.picture.lib.listener;

import com.luck.picture.lib.config.EncryptionConfig;

import java.util.List;

/**
 * The picker's result with the album the media go to.
 */
public interface OnEncryptionResultCallbackListener<T> extends OnResultCallbackListener<T> {
    void onResult(List<T> result, long albumId);

    @Override
    default void onResult(List<T> result) {
        onResult(result, EncryptionConfig.selectAlbumId);
    }
}
