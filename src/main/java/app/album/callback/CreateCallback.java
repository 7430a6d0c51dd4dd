/*
 * Reports how an album dialog ended: success, an error code such as 101 or 102, or cancel.
 */
package app.album.callback;

public interface CreateCallback {
    void onSuccess();

    void onError(int error);

    void onCancel();
}
