/*
 * Plays a cached video file into a TextureView, overlays a count-down, a mute button and a delayed
 * close button, and reports playback events to a PlayerListener. load stores the path and runs
 * setupViews, which opens the cached stream, sizes the video to the screen and creates the texture
 * view, player and controls. When the surface becomes available the player receives the file
 * descriptor and prepares asynchronously. onPrepared computes the quarter marks and then either
 * starts playback or seeks to a restored position. A background thread polls the position every
 * 500 ms and posts it to a main-looper handler, which drives the controls, milestones and close
 * button; saved state carries position and flags across view recreation.
 */
package com.anythink.myoffer.ui;

import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.anythink.myoffer.ui.utils.ViewUtil;
import com.anythink.network.myoffer.MyOfferError;
import com.anythink.network.myoffer.MyOfferErrorCode;

import ads.load.SdkRuntime;
import ads.load.cache.VideoCache;
import ads.load.setting.PlayerSetting;
import ads.common.VideoSize;
import ads.common.SdkGuard;

import java.io.FileDescriptor;
import java.io.FileInputStream;

/**
 * Children sit at fixed indices: 0 is the texture view, 1 the count-down, 2 the mute button and 3
 * the close button; the add and show methods replace a control by removing whatever child holds
 * its index.
 */
public class PlayerView extends RelativeLayout implements TextureView.SurfaceTextureListener {

    public static final String TAG = PlayerView.class.getSimpleName();
    public final int MESSAGE_PROGRESS = 1;
    public final int MESSAGE_SEEK = 2;
    public final int MESSAGE_COMPLETE = 3;

    public PlayerView.PlayerListener listener;
    public String videoPath;
    
    public MediaPlayer mediaPlayer;
    public TextureView textureView;
    public CountDownView countDownView;
    public ImageView muteButton;
    public ImageView closeButton;
    public Handler handler;
    public Surface surface;
    public SurfaceTexture surfaceTexture;

    public FileDescriptor fileDescriptor;
    public FileInputStream fileInputStream;
    
    /**
     * Playback position in milliseconds, written by the handler on each tick; -1 means no tick
     * yet, and onPrepared seeks here only when it is above 0.
     */
    public int position = -1;
    public int duration;
    /**
     * Milliseconds of playback before the close button appears; with the default 0, the first
     * positive tick shows it, and a negative value keeps the handler from ever showing it.
     */
    public long closeButtonTime;

    public boolean muted;
    /**
     * Polled by the progress thread's loop; clearing it ends that thread after its current
     * iteration.
     */
    public boolean progressRunning = false;
    public boolean started = false;
    public boolean completed = false;
    /**
     * Set in onPrepared and cleared in release; start and isPlaying both check it before touching
     * the player.
     */
    public boolean prepared = false;
    
    /**
     * Millisecond positions of 25, 50 and 75 percent of the duration, computed in onPrepared.
     */
    public int quarterMark;
    public int halfMark;
    public int threeQuarterMark;

    public boolean quarterReported;
    public boolean halfReported;
    public boolean threeQuarterReported;
    
    /**
     * The progress loop also exits once this no longer refers to its own thread, so clearing it
     * retires a running thread.
     */
    public Thread progressThread;

    // 当前videoView宽高
    public int videoWidth;
    public int videoHeight;

    /**
     * Pixel sizes derived from the dp fields below by computeDimensions.
     */
    public int iconSize;
    public int iconMargin;
    public int countDownLeftMargin;
    public int countDownTopMargin;

    public int muteDrawable;
    public int unmuteDrawable;
    public int closeDrawable;

    /**
     * Density-independent defaults that computeDimensions converts to pixels.
     */
    public int iconSizeDp = 29;
    public int iconMarginDp = 19;
    public int countDownLeftMarginDp = 19;
    public int countDownTopMarginDp = 30;


    /**
     * Returns true on failure, so callers treat a true result as an error. It fails when the cache
     * yields no stream for the key derived from videoPath or when getFD throws. On success,
     * fileInputStream and fileDescriptor both refer to the newly opened file.
     */
    private boolean openVideoFile() {
        SdkGuard.check();
        String cacheKey = ads.load.util.KeyGenerator.generate(videoPath);

        VideoCache videoCache = VideoCache.getInstance(SdkRuntime.getInstance().context);

        boolean failed = true;

        // A stream left open by an earlier call is closed before it is replaced.
        if (fileInputStream != null) {
            try {
                fileInputStream.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        fileInputStream = videoCache.getInputStream(1, cacheKey);

        if (fileInputStream != null) {
            try {
                fileDescriptor = fileInputStream.getFD();
                failed = false;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // The new stream is closed only when the descriptor could not be taken. On success it
        // stays open so the descriptor remains valid until it is handed to the player.
        if (failed && fileInputStream != null) {
            try {
                fileInputStream.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // true means the descriptor could not be obtained.
        return failed;
    }


    /**
     * A null setting leaves the defaults in place; the delay is taken in seconds and stored in
     * milliseconds, so a delay of 5 becomes 5000.
     */
    public void setSetting(PlayerSetting setting) {
        if (setting == null) {
            return;
        }
        /*
         * 是否静音，0 为静音，1 为取消静音
         */
        muted = setting.videoMute == 0;
        closeButtonTime = setting.closeButtonDelay*1000;
    }

    /**
     * Adds itself to the container, then builds a handler on the main looper. The progress thread
     * sends the playback position in milliseconds as the message's what. The id plus
     * setSaveEnabled let Android call onSaveInstanceState and onRestoreInstanceState for this
     * view.
     */
    public PlayerView(ViewGroup container, PlayerView.PlayerListener listener) {
        super(container.getContext());
        this.listener = listener;
        setId(support.util.ResourceUtil.getResId(getContext(),"myoffer_player_view_id","id"));
        setSaveEnabled(true);
        attachTo(container);
        handler = new Handler(Looper.getMainLooper()) {
            public final void handleMessage(Message msg) {
                // The position is stored even when it is not positive, but such ticks trigger
                // nothing else.
                position = msg.what;
                if (position <= 0) return;
                // 创建定时关闭按钮
                if (closeButton == null && closeButtonTime >= 0 && position >= closeButtonTime) {
                    showCloseButton();
                }

                // started is set only once, and never for a view restored as completed, so
                // onVideoStart is not repeated after recreation.
                if (!started && !completed) {
                    started = true;
                    if (listener != null) {
                        listener.onVideoStart();
                    }
                }
                if (listener != null) {
                    listener.onProgress(position);
                }

                // The else-if chain reports at most one milestone per tick. With a 10000 ms video
                // the marks are 2500, 5000 and 7500, and a first tick at 8000 reports 25, then 50
                // and 75 on the next two ticks.
                if (!quarterReported && position >= quarterMark) {
                    quarterReported = true;
                    if (listener != null) {
                        listener.onMilestone(25);
                    }
                } else if (!halfReported && position >= halfMark) {
                    halfReported = true;
                    if (listener != null) {
                        listener.onMilestone(50);
                    }
                } else if (!threeQuarterReported && position >= threeQuarterMark) {
                    threeQuarterReported = true;
                    if (listener != null) {
                        listener.onMilestone(75);
                    }
                }

                // The count-down and mute controls stay invisible until the first positive tick
                // makes them visible here.
                refreshControls();

                if (countDownView != null && countDownView.isShown()) {
                    countDownView.refresh(position);
                }
            }
        };
    }

    /**
     * Index 0 places the player beneath any children the container already holds.
     */
    private void attachTo(ViewGroup container) {
        container.addView(this, 0, new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 将 dp 尺寸换算为像素，并查找图标资源
     */
    private void computeDimensions() {

        // The result is truncated to an int; for example, 29 dp on a density-2.0 screen gives 58
        // px.
        iconSize = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP,
                iconSizeDp,
                getContext().getResources().getDisplayMetrics());
        iconMargin = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP,
                iconMarginDp,
                getContext().getResources().getDisplayMetrics());

        countDownLeftMargin = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP,
                countDownLeftMarginDp,
                getContext().getResources().getDisplayMetrics());

        countDownTopMargin = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP,
                countDownTopMarginDp,
                getContext().getResources().getDisplayMetrics());


        // Drawables are looked up by resource name at runtime; the mute button's icon comes from
        // the first two.
        muteDrawable = support.util.ResourceUtil.getResId(getContext(),"myoffer_video_mute","drawable");
        unmuteDrawable = support.util.ResourceUtil.getResId(getContext(),"myoffer_video_no_mute","drawable");
        closeDrawable = support.util.ResourceUtil.getResId(getContext(),"myoffer_video_close","drawable");

    }

    /**
     * Runs only while no size is known, fitting the video inside the screen at its own aspect
     * ratio. For a 1080x1920 screen (ratio 0.5625) and a 1920x1080 video (ratio 1.778), the else
     * branch gives 1080 x 607. If no size is found or reading it throws, both stay 0 and the
     * texture view fills its parent.
     */
    private void computeVideoSize() {
        if (videoWidth == 0 || videoHeight == 0) {
            try {
                DisplayMetrics dm = getResources().getDisplayMetrics();

                VideoSize size = support.util.ResourceUtil.getVideoSize(fileDescriptor);
                int containerWidth = dm.widthPixels;
                int containerHeight = dm.heightPixels;
                if (size != null) {
                    // 按视频宽高比缩放到屏幕内
                    float ratio = size.width * 1.0F / size.height;
                    if (ratio < containerWidth * 1.0F / containerHeight) {
                        size.height = containerHeight;
                        size.width = (int) (containerHeight * ratio);
                    } else {
                        size.width = containerWidth;
                        size.height = (int) (containerWidth / ratio);
                    }
                    videoWidth = size.width;
                    videoHeight = size.height;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from load and again from onSurfaceTextureAvailable, so the stream is reopened each
     * time. The texture view and player are created only once, while the count-down and mute
     * controls are rebuilt on every run. createTextureView clears all children, so it must run
     * before the overlays are added at indices 1 and 2.
     */
    private void setupViews() {

        if (openVideoFile()) {
            // On failure nothing further is built and the listener receives a 40002 error.
            if (listener != null) listener.onError(MyOfferErrorCode.get("40002", "Video file error!"));
            return;
        }

        computeDimensions();
        computeVideoSize();

        if (textureView == null) {
            createTextureView();
        }

        if (mediaPlayer == null) {
            createMediaPlayer();
        }
        addCountDownView();
        addMuteButton();
    }

    /**
     * Replaces any child at index 1 with a fresh iconSize square at the count-down margins, kept
     * invisible until refreshControls reveals it.
     */
    private void addCountDownView() {
        if (getChildAt(1) != null) removeViewAt(1);
        countDownView = new CountDownView(getContext());
        countDownView.setId(support.util.ResourceUtil.getResId(getContext(),"myoffer_count_down_view_id","id"));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(iconSize, iconSize);
        lp.leftMargin = countDownLeftMargin;
        lp.topMargin = countDownTopMargin;
        countDownView.setVisibility(View.INVISIBLE);
        addView(countDownView, 1, lp);
    }

    /**
     * Layout rules refer to the count-down's id, so addCountDownView must run first. The icon
     * reflects the current muted flag, which may have been set by setSetting or a restored state.
     */
    private void addMuteButton() {
        if (getChildAt(2) != null) removeViewAt(2);
        muteButton = new ImageView(getContext());
        muteButton.setId(support.util.ResourceUtil.getResId(getContext(),"myoffer_btn_mute_id","id"));
        LayoutParams lp = new LayoutParams(iconSize, iconSize);
        lp.addRule(RelativeLayout.RIGHT_OF, countDownView.getId());
        lp.leftMargin = iconMargin;
        lp.addRule(RelativeLayout.ALIGN_TOP, countDownView.getId());
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, countDownView.getId());
        muteButton.setVisibility(View.INVISIBLE);
        addView(muteButton, 2, lp);
        int muteButtonIcon = muted ? muteDrawable : unmuteDrawable;
        muteButton.setBackgroundResource(muteButtonIcon);
        muteButton.setOnClickListener(new PlayerView.MuteClickListener());
    }

    /**
     * Builds the close button at index 3, aligned to the parent's right edge and vertically with
     * the count-down, passing half the icon size to the style helper.
     */
    private void addCloseButton() {
        if (getChildAt(3) != null) removeViewAt(3);
        closeButton = new ImageView(getContext());
        closeButton.setId(support.util.ResourceUtil.getResId(getContext(),"myoffer_btn_close_id","id"));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(iconSize, iconSize);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.rightMargin = iconMargin;
        lp.addRule(RelativeLayout.ALIGN_TOP, countDownView.getId());
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, countDownView.getId());
        addView(closeButton, 3, lp);
        closeButton.setImageResource(closeDrawable);
        ViewUtil.applyIconStyle(closeButton, iconSize/2);
        closeButton.setOnClickListener(new PlayerView.CloseClickListener());
    }

    /**
     * Called by the handler once the position reaches closeButtonTime. It relies on countDownView
     * from setupViews, because the layout rules use its id.
     */
    public void showCloseButton() {
        //定时添加关闭按钮
        if (getChildAt(3) != null) removeViewAt(3);
        closeButton = new ImageView(getContext());
        closeButton.setId(support.util.ResourceUtil.getResId(getContext(),"myoffer_btn_close_id","id"));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(iconSize, iconSize);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.rightMargin = iconMargin;
        lp.addRule(RelativeLayout.ALIGN_TOP, countDownView.getId());
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, countDownView.getId());
        addView(closeButton, 3, lp);
        closeButton.setImageResource(closeDrawable);
        ViewUtil.applyIconStyle(closeButton, iconSize/2);
        closeButton.setOnClickListener(new PlayerView.CloseClickListener());
    }
    
    /**
     * removeAllViews makes the texture view child 0. It is sized to the computed video size when
     * one exists, otherwise it fills the view, and it is centered. Registering this view as the
     * surface listener is what starts preparation in onSurfaceTextureAvailable.
     */
    private void createTextureView() {
        if (textureView == null) {
            textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(this);
            textureView.setKeepScreenOn(true);

            RelativeLayout.LayoutParams lp = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            if (this.videoWidth != 0 && this.videoHeight != 0) {
                lp.width = videoWidth;
                lp.height = videoHeight;
            }
            lp.addRule(CENTER_IN_PARENT);

            removeAllViews();
            addView(textureView, lp);

            textureView.setOnClickListener(new PlayerView.TextureViewClickListener());
        }
    }

    /**
     * Volume is 0 or 1 on both channels according to muted. The completion listener is attached
     * only when the view is not already completed, so a view restored after completion does not
     * report onCompleted again.
     */
    private void createMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setVolume(muted ? 0 : 1, muted ? 0 : 1);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(new PlayerView.MediaPlayerPreparedListener(this));
            mediaPlayer.setOnSeekCompleteListener(new PlayerView.MediaPlayerSeekCompleteListener());
            if (!completed) {
                mediaPlayer.setOnCompletionListener(new PlayerView.MediaPlayerCompleteListener());
            }
            mediaPlayer.setOnErrorListener(new PlayerView.MediaPlayerErrorListener());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops polling and frees the player.
        release();
    }

    /**
     * Position and the start, milestone, completion and mute flags are saved. A recreated view
     * resumes from the same point without repeating its start or milestone callbacks.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        PlayerView.SavedState ss = new PlayerView.SavedState(superState);
        ss.savePosition = position;
        ss.saveQuarterReported = quarterReported;
        ss.saveHalfReported = halfReported;
        ss.saveThreeQuarterReported = threeQuarterReported;
        ss.saveStarted = started;
        ss.saveCompleted = completed;
        ss.saveMuted = muted;
        ss.describeState();
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects state produced by onSaveInstanceState above.
        PlayerView.SavedState ss = (PlayerView.SavedState) state;
        ss.describeState();
        super.onRestoreInstanceState(ss.getSuperState());


        position = ss.savePosition;
        quarterReported = ss.saveQuarterReported;
        halfReported = ss.saveHalfReported;
        threeQuarterReported = ss.saveThreeQuarterReported;
        started = ss.saveStarted;
        completed = ss.saveCompleted;
        muted = ss.saveMuted;

        // If no player exists yet, createMediaPlayer applies the restored muted flag when it
        // builds one.
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(muted ? 0 : 1, muted ? 0 : 1);
        }
    }

    /**
     * Entry point after construction; actual playback begins only after the surface is available
     * and the player is prepared.
     */
    public void load(String videoPath) {
        this.videoPath = videoPath;
        setupViews();
    }

    /**
     * The player starts only when prepared, but the polling thread is started either way and
     * simply skips ticks until isPlaying is true.
     */
    public void start() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        }
        startProgressThread();
    }

    /**
     * Polling stops before the player pauses, so no further ticks are posted.
     */
    public void pause() {
        stopProgressThread();
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Stops the player and notifies the listener, but neither releases the player nor clears
     * prepared.
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (listener != null) {
            listener.onStop();
        }
    }

    /**
     * Does nothing while no player exists. A player still preparing is released too. Stopping the
     * progress thread and dropping queued ticks prevents stale positions from reaching the handler
     * after the player is gone.
     */
    public void release() {
        if (!prepared && mediaPlayer == null) return;
        stopProgressThread();

        // Dropping the surface makes the next onSurfaceTextureAvailable wrap the new texture in a
        // new Surface.
        surfaceTexture = null;
        surface = null;

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // reset returns the player to its idle state before release frees its resources.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (handler != null) {
            // A null token removes every pending message and callback.
            handler.removeCallbacksAndMessages(null);
        }
        prepared = false;
    }

    /**
     * The prepared check keeps isPlaying from being asked of a player that has not finished
     * preparing.
     */
    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surfaceTexture, int width, int height) {
        this.surfaceTexture = surfaceTexture;
        // setupViews reopens the cached stream, so a fresh descriptor is available for this
        // surface.
        setupViews();
        try {
            // reset puts the player back in the idle state, which setDataSource requires.
            mediaPlayer.reset();
            if (!fileDescriptor.valid()) {
                throw new IllegalStateException("MyOffer video resource is valid");
            }
            fileDescriptor.valid();
            // The player holds its own reference once setDataSource returns, so the stream can be
            // closed right after.
            mediaPlayer.setDataSource(fileDescriptor);
            try{
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // An existing Surface is reused; release clears it so a new texture gets a new one.
            if (this.surface == null) {
                this.surface = new Surface(surfaceTexture);
            }
            mediaPlayer.setSurface(this.surface);
            // Preparation finishes in MediaPlayerPreparedListener.onPrepared.
            mediaPlayer.prepareAsync();
        } catch (Throwable e) {
            e.printStackTrace();
            if (listener != null) listener.onError(MyOfferErrorCode.get("40002", e.getMessage()));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) { }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) { }

    /**
     * Does nothing while a thread exists, so repeated start calls do not spawn extra pollers.
     */
    private void startProgressThread() {
        if (progressThread != null) return;
        progressRunning = true;
        progressThread = new Thread(new PlayerView.ProgressRunnable());
        progressThread.start();
    }

    /**
     * Does not wait for the thread; it notices the cleared flag or reference within one iteration.
     */
    private void stopProgressThread() {
        progressRunning = false;
        progressThread = null;
    }

    /**
     * onProgress, onVideoStart and onMilestone are delivered from the main-looper handler, and
     * onMilestone receives 25, 50 or 75.
     */
    public interface PlayerListener {
        void onVideoStart();
        void onProgress(int position);
        void onCompleted();
        void onMilestone(int percent);
        void onMuteClick();
        void onCloseClick();
        void onError(MyOfferError error);
        void onStop();
    }

    /**
     * Shows the count-down and mute controls if they are not already shown; the handler calls this
     * on every positive tick.
     */
    private void refreshControls() {
        if (countDownView != null && !countDownView.isShown()) {
            countDownView.setVisibility(View.VISIBLE);
        }

        if (muteButton != null && !muteButton.isShown()) {
            muteButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same visibility check as refreshControls, applied to the count-down alone.
     */
    private void showCountDownView() {
        if (countDownView != null && !countDownView.isShown()) {
            countDownView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same visibility check as refreshControls, applied to the mute button alone.
     */
    private void showMuteButton() {
        if (muteButton != null && !muteButton.isShown()) {
            muteButton.setVisibility(VISIBLE);
        }
    }

    /**
     * The Parcel layout is the super state, then an int position, then an array of six booleans in
     * a fixed order; the reading constructor and writeToParcel must keep the same order.
     */
    public static final class SavedState extends BaseSavedState {

        public int savePosition;
        public boolean saveQuarterReported;
        public boolean saveHalfReported;
        public boolean saveThreeQuarterReported;
        public boolean saveStarted;
        public boolean saveCompleted;
        public boolean saveMuted;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            savePosition = in.readInt();
            // The length must equal the six values written by writeToParcel.
            boolean[] booleans = new boolean[6];
            in.readBooleanArray(booleans);
            saveQuarterReported = booleans[0];
            saveHalfReported = booleans[1];
            saveThreeQuarterReported = booleans[2];
            saveStarted = booleans[3];
            saveCompleted = booleans[4];
            saveMuted = booleans[5];
        }

        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(savePosition);
            dest.writeBooleanArray(new boolean[]{
                    saveQuarterReported,
                    saveHalfReported,
                    saveThreeQuarterReported,
                    saveStarted,
                    saveCompleted,
                    saveMuted
            });
        }

        /**
         * Android uses this to rebuild SavedState from a Parcel.
         */
        public static final Creator<PlayerView.SavedState> CREATOR =
                new Creator<PlayerView.SavedState>() {
                    public PlayerView.SavedState createFromParcel(Parcel in) {
                        return new PlayerView.SavedState(in);
                    }

                    public PlayerView.SavedState[] newArray(int size) {
                        return new PlayerView.SavedState[size];
                    }
                };

        /**
         * Builds a readable multi-line dump of the saved fields.
         */
        public final String describeState() {
            return "SavedState(\n"
                    + "savePosition - " + savePosition + "\n"
                    + "saveVideoPlay25 - " + saveQuarterReported + "\n"
                    + "saveVideoPlay50 - " + saveHalfReported + "\n"
                    + "saveVideoPlay75 - " + saveThreeQuarterReported + "\n"
                    + "saveIsVideoStart - " + saveStarted + "\n"
                    + "saveIsVideoPlayCompletion - " + saveCompleted + "\n"
                    + "saveIsMute - " + saveMuted + "\n"
                    + ")";
        }
    }

    /**
     * Runs on its own thread. Every 500 ms it reads the current position and sends it to the
     * main-looper handler as an empty message's what. A failing read just skips that tick.
     */
    private class ProgressRunnable implements Runnable {

        public void run() {
            while (progressRunning && progressThread == Thread.currentThread()) {
                if (isPlaying()) {
                    try {
                        int currentPosition = mediaPlayer.getCurrentPosition();
                        handler.sendEmptyMessage(currentPosition);
                    } catch (Exception e) {

                    }
                }
                // Checking again after posting lets a stop take effect without a further sleep.
                if (!progressRunning) return;

                SystemClock.sleep(500);
            }
        }
    }

    /**
     * Holds an explicit PlayerView reference instead of being an inner class. For a 30000 ms video
     * the marks become 7500, 15000 and 22500. When a position above 0 was restored, playback
     * starts only after the seek completes; otherwise it starts at once.
     */
    public static final class MediaPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
        public final PlayerView playerView;

        public MediaPlayerPreparedListener(PlayerView playerView) {
            this.playerView = playerView;
        }

        @Override
        public final void onPrepared(MediaPlayer mp) {
            playerView.prepared = true;
            playerView.duration = playerView.mediaPlayer.getDuration();
            if (playerView.countDownView != null) {
                playerView.countDownView.setDuration(playerView.duration);
            }
            playerView.quarterMark = Math.round(playerView.duration * 0.25f);
            playerView.halfMark = Math.round(playerView.duration * 0.5f);
            playerView.threeQuarterMark = Math.round(playerView.duration * 0.75f);
            if (playerView.position > 0) {
                playerView.mediaPlayer.seekTo(playerView.position);
            } else {
                this.playerView.start();
            }
        }
    }

    private class MediaPlayerSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
        public MediaPlayerSeekCompleteListener() {
        }

        /**
         * Each completed seek restarts playback and immediately posts the current position, so the
         * controls update without waiting for the next poll.
         */
        public void onSeekComplete(MediaPlayer mp) {
            start();
            Message message = new Message();
            message.what = position;
            handler.sendMessage(message);
        }
    }


    private class MediaPlayerErrorListener implements MediaPlayer.OnErrorListener {
        public MediaPlayerErrorListener() {
        }

        /**
         * The what code becomes the error message. reset returns the player to idle, and returning
         * true marks the error as handled, so the completion listener is not called for it.
         */
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (listener != null) {
                listener.onError(MyOfferErrorCode.get("40002", String.valueOf(what)));
            }

            mp.reset();
            return true;
        }
    }


    private class MediaPlayerCompleteListener implements MediaPlayer.OnCompletionListener {
        public MediaPlayerCompleteListener() {
        }

        /**
         * completed is set before pause, which also stops polling; the listener is notified last.
         */
        public void onCompletion(MediaPlayer mp) {
            completed = true;
            pause();
            if (listener != null) {
                listener.onCompleted();
            }

        }
    }

    private class TextureViewClickListener implements OnClickListener {
        public TextureViewClickListener() {
        }

        /**
         * Toggles between pause and play. When a duration is known and the position is at or
         * before 0, or at or past the end without completion, the view flashes a pressed state for
         * 50 ms.
         */
        public void onClick(View v) {
            if (isPlaying()) {
                pause();
            } else {
                start();
            }

            if (duration == 0) {
                return;
            }

            if (position <= 0 || (position >= duration && !completed)) {
                v.setBackgroundColor(Color.TRANSPARENT);
                v.setPressed(true);
                v.postDelayed(new Runnable() {
                    public void run() {
                        v.setPressed(false);
                    }
                }, 50);
            }
        }
    }

    private class MuteClickListener implements OnClickListener {
        private MuteClickListener() {
        }

        /**
         * Flips muted, informs the listener, then swaps the icon and sets both channels to volume
         * 0 or 1.
         */
        public void onClick(View v) {
            muted = !muted;
            if (listener != null) {
                listener.onMuteClick();
            }

            muteButton.setBackgroundResource(muted ? muteDrawable : unmuteDrawable);
            mediaPlayer.setVolume(muted ? 0 : 1, muted ? 0 : 1);
        }
    }

    private class CloseClickListener implements OnClickListener {
        public CloseClickListener() {
        }

        /**
         * The listener hears onCloseClick before stop sends onStop. The three overlays are hidden,
         * but the player is not released.
         */
        public void onClick(View v) {
            if (listener != null) {
                listener.onCloseClick();
            }
            stop();
            countDownView.setVisibility(INVISIBLE);
            muteButton.setVisibility(INVISIBLE);
            closeButton.setVisibility(INVISIBLE);
        }
    }

}
