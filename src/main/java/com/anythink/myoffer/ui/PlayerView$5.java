package com.anythink.myoffer.ui;

import android.media.MediaPlayer;

/**
 * Prepared callback for PlayerView. It records the duration, derives the milestone marks, then
 * resumes or starts playback.
 */
public final class PlayerView$5 implements MediaPlayer.OnPreparedListener {
    public final PlayerView playerView;

    public PlayerView$5(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        String tag = PlayerView.TAG;
        playerView.prepared = true;
        playerView.duration = playerView.mediaPlayer.getDuration();
        if (playerView.countDownView != null) {
            playerView.countDownView.setDuration(playerView.duration);
        }
        // Marks are rounded milliseconds. A 30000 ms video gives 7500, 15000 and 22500.
        playerView.quarterMark = Math.round(((float) playerView.duration) * 0.25f);
        playerView.halfMark = Math.round(((float) playerView.duration) * 0.5f);
        playerView.threeQuarterMark = Math.round(((float) playerView.duration) * 0.75f);
        // A saved position resumes through a seek, and the seek-complete listener starts playback
        // afterwards.
        if (playerView.position > 0) {
            playerView.mediaPlayer.seekTo(playerView.position);
        } else {
            this.playerView.start();
        }
    }
}
