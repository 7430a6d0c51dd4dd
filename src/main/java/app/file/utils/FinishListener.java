package app.file.utils;

/**
 * The end of a media import.
 */
public interface FinishListener {
    void onSuccess();

    void onFailure();
}
