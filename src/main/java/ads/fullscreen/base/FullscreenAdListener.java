package ads.fullscreen.base;

/**
 * These are the callbacks for one full-screen ad. onReward follows a finished video playback.
 */
public interface FullscreenAdListener {
    /**
     * 广告展示异常
     *
     * @param code 错误码
     * @param desc 错误详情
     */
    void onError(String code, String desc);

    /**
     * 广告加成成功，可以展示
     */
    void onFinish();

    /**
     * 广告展示
     */
    void onShow();

    /**
     * 广告点击
     */
    void onClick();

    /**
     * 广告关闭
     */
    void onClose();

    /**
     * 视频播放完成发奖
     */
    void onReward();

}
